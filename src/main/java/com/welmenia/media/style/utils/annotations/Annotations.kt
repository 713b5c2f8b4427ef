package com.welmenia.media.style.utils.annotations

// Markers for the analytics tracker (a service not rebuilt).
annotation class DetailsWhitelist

annotation class PageTypeWhitelist
