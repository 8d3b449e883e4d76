/*
 * Enumerates the page types as lowercase, underscore-separated constants.
 */
package com.gartetra.radiocapital.analytics

enum class PageType {
    homepage,
    homepage_sezione,
    lista_ricerca,
    dettaglio_altro,
    homepage_sezione_lista,
    player
}
