/*
 * Declares an empty marker interface for repository types to implement.
 */
package com.gartetra.radiocapital.backend.repository

interface BaseRepository
