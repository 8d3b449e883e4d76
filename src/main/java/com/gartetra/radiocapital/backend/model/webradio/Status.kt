package com.gartetra.radiocapital.backend.model.webradio
