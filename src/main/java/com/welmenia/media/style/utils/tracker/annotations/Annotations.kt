package com.welmenia.media.style.utils.tracker.annotations

// Markers read by the analytics tracker (a service not rebuilt).
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageWhitelist

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ColumnWhitelist
