package com.welmenia.media.style.utils.annotations

// Markers read by the analytics tracker (a service not rebuilt).
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DetailsWhitelist

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageTypeWhitelist
