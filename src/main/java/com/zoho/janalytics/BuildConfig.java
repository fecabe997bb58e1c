package com.zoho.janalytics;

public final class BuildConfig {
}
