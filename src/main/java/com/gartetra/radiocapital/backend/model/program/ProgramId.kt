package com.gartetra.radiocapital.backend.model.program
