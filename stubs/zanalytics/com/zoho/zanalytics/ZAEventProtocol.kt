// Analytics SDK stand-in: the type of the SDK's predefined events (the app only passes them on).
package com.zoho.zanalytics

interface ZAEventProtocol
