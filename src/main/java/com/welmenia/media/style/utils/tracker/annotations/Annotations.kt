package com.welmenia.media.style.utils.tracker.annotations

// Markers for the analytics tracker (a service not rebuilt).
annotation class PageWhitelist

annotation class ColumnWhitelist
