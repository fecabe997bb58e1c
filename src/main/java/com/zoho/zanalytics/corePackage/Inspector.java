/*
 * Validates a metadata map key by key and throws EngineFailure at the first bad entry. The API
 * token, app name and version name must match the allowed-character pattern, and the mode must be
 * a single 0, 1 or 2. Any other string value is checked only when it is not empty.
 */
package com.zoho.zanalytics.corePackage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public enum Inspector
{
	INSTANCE;

	/**
	 * matches() needs the whole value to fit, and the + needs at least one character, so an empty
	 * value fails.
	 */
	public final Pattern safeStringValidator = Pattern.compile("[A-z0-9_~`#%&amp;^*(){}\\[\\]+|=\\-.$@?,:'/!\\P{InBasicLatin}\\s]+");
	/**
	 * Matches exactly one character, so "1" passes while "10" or "" fails.
	 */
	public final Pattern modeValidator       = Pattern.compile("[012]");

	public void validate(ConcurrentHashMap<String, Object> metaData) throws EngineFailure
	{
		for (Map.Entry<String, Object> entry : metaData.entrySet())
		{
			switch (entry.getKey())
			{
				case "zanal_config_api_token":
					{
						Object value = entry.getValue();
						if (value == null || !safeStringValidator.matcher((CharSequence) value).matches())
							throw new EngineFailure("Invalid API token");
					}
					break;
				case "zanal_config_mode":
					{
						Object value = entry.getValue();
						if (value == null || !modeValidator.matcher((CharSequence) value).matches())
							throw new EngineFailure("AppMode should be either Development - 0, Production - 1, Testing - 2");
					}
					break;
				case "app_name":
					{
						Object value = entry.getValue();
						if (value == null || !safeStringValidator.matcher((CharSequence) value).matches())
							throw new EngineFailure("Invalid App Name");
					}
					break;
				case "version_name":
					{
						Object value = entry.getValue();
						if (value == null || !safeStringValidator.matcher((CharSequence) value).matches())
							throw new EngineFailure("Invalid Version Name");
					}
					break;
				default:
					{
						Object value = entry.getValue();
						// Non-string values, such as the Boolean flags, and empty strings are
						// skipped, so optional keys may be blank.
						if (value instanceof String && (!value.toString().isEmpty()) && !safeStringValidator.matcher((CharSequence) value).matches())
							throw new EngineFailure("Failed to obtain proper meta for " + entry.getKey());
					}
					break;
			}
		}
	}
}
