/*
 * Declares the six entity operations a sender provides, and in RequestDefaults emulates optional
 * arguments with an integer mask. Each set bit replaces one argument with a default before the
 * call is forwarded: "" for strings, a new HashMap for the map, IMMEDIATE for the priority and
 * FOREGROUND_REQUEST for the tag position. Arguments are positional. The parameter names in these
 * signatures and helpers do not match how EntityRequestSender reads each position.
 */
package app.network2;

import java.util.HashMap;

import requests.RequestOptions;

public abstract  interface RequestSender {
    /**
     * EntityRequestSender reads these positions as entity id, additional parameter, tag, priority,
     * suffix, data map, prefix and format, whatever the names here say. submitDelete,
     * submitUpdate, submitConditional and submitFetch use the same order.
     */
    public abstract void submitCreate(int requestCode, String xmlData, String format, String serviceName, RequestOptions.RequestPriority priority, String uuid, HashMap<String, Object> hashParams, String orgId, int requiredFormat);

    public void submitDelete(int requestCode, String uuid, String format, String entityType, RequestOptions.RequestPriority priority, String xmlData, HashMap<String, Object> hashParams, String orgId, int requiredFormat);

    public void submitUpdate(int RequestCode,String uuid,String xmlData,String ResEntity,RequestOptions.RequestPriority priority,String queryString,HashMap<String, Object> hashParams,String orgID,int requiredFormat);

    /**
     * EntityRequestSender reads these positions as id, type, attachment id, file name, tag,
     * priority, data map, prefix, additional parameter and attemptOAuth. An attemptOAuth of 0
     * fetches a token first.
     */
    public abstract void downloadAttachment(int requestCode, String xmlData, String uuid, String method, String format, String serviceName, RequestOptions.RequestPriority priority, HashMap<String, Object> hashParams, String orgId, String attachmentType, int requiredFormat);

    public abstract void submitConditional(int requestCode, String xmlData, String method, String format, RequestOptions.RequestPriority priority, String uuid, HashMap<String, Object> hashParams, String orgId, int requiredFormat);

    public abstract void submitFetch(int requestCode, String xmlData, String method, String format, RequestOptions.RequestPriority priority, String uuid, HashMap<String, Object> hashParams, String orgId, int requiredFormat);

    /**
     * Most helpers forward 0 as the final int, so the receiving sender never sees the helper's
     * mask. submitFetchWithDefaults is the exception: it forwards its uuidCached value unless bit
     * 256 is set.
     */
    static final class RequestDefaults {
        /**
         * Bits 32 to 512 default the tag, priority, map, prefix and additional-parameter
         * positions; bits below 32 do nothing here. For example, mask 96 (32 + 64) sends
         * FOREGROUND_REQUEST at IMMEDIATE priority. The final 0 always routes the download through
         * OAuthTokenFetcher.
         */
        public static void downloadAttachmentWithDefaults(RequestSender sender, int requestCode, String uuid, String method, String format, String serviceName, String uuidCached, RequestOptions.RequestPriority priority, HashMap<String, Object> oldHashParams, String orgIdCached, String attachmentType, int copyUriKey) {
            if ((copyUriKey & 32) != 0) {
                uuidCached = "FOREGROUND_REQUEST";
            }
            if ((copyUriKey & 64) != 0) {
                priority = RequestOptions.RequestPriority.IMMEDIATE;
            }
            if ((copyUriKey & 128) != 0) {
                oldHashParams = new HashMap<>();
            }
            if ((copyUriKey & 256) != 0) {
                orgIdCached = "";
            }
            if ((copyUriKey & 512) != 0) {
                attachmentType = "";
            }
            sender.downloadAttachment(requestCode, uuid, method, format, serviceName, uuidCached, priority, oldHashParams, orgIdCached, attachmentType, 0);
        }

        public static void submitDeleteWithDefaults(RequestSender sender, int requestCode, String uuid, String format, String entityType, RequestOptions.RequestPriority priority, String xmlData, HashMap<String, Object> hashParams, String orgId, int requiredFormat) {
            // No bit clears uuid, which always passes through; bits 4 to 128 cover the remaining
            // positions. For example, mask 24 (8 + 16) gives tag FOREGROUND_REQUEST and priority
            // IMMEDIATE.
            String formatValue = (requiredFormat & 4) != 0 ? "" : format;
            String entityTypeValue = (requiredFormat & 8) != 0 ? "FOREGROUND_REQUEST" : entityType;
            RequestOptions.RequestPriority priorityValue = (requiredFormat & 16) != 0 ? RequestOptions.RequestPriority.IMMEDIATE : priority;
            String xmlDataValue = (requiredFormat & 32) != 0 ? "" : xmlData;
            HashMap<String, Object> hashParamsValue = (requiredFormat & 64) != 0 ? new HashMap<>() : hashParams;
            String orgIdValue = (requiredFormat & 128) != 0 ? "" : orgId;
            sender.submitDelete(requestCode, uuid, formatValue, entityTypeValue, priorityValue, xmlDataValue, hashParamsValue, orgIdValue, 0);
        }

        public static void submitFetchWithDefaults(RequestSender sender, int requestCode, String method, String format, String serviceName, RequestOptions.RequestPriority priority, String uuid, HashMap<String, Object> hashParams, String orgId, int uuidCached, int requiredFormat) {
            String methodValue = (requiredFormat & 2) != 0 ? "" : method;
            // Unlike the other helpers, bit 4 here substitutes the query fragment
            // &formatneeded=true rather than an empty string.
            String formatValue = (requiredFormat & 4) != 0 ? "&formatneeded=true" : format;
            String serviceNameValue = (requiredFormat & 8) != 0 ? "FOREGROUND_REQUEST" : serviceName;
            RequestOptions.RequestPriority priorityValue = (requiredFormat & 16) != 0 ? RequestOptions.RequestPriority.IMMEDIATE : priority;
            String uuidValue = (requiredFormat & 32) != 0 ? "" : uuid;
            HashMap<String, Object> hashParamsValue = (requiredFormat & 64) != 0 ? new HashMap<>() : hashParams;
            String orgIdValue = (requiredFormat & 128) != 0 ? "" : orgId;
            // Bit 256 zeroes the forwarded format, which submitFetch receives as requiredFormat.
            // Without it, the caller's value goes through, as with the 130 mask in
            // EntityRequestSender.submitFilteredRequest.
            int uuidCachedValue = (requiredFormat & 256) != 0 ? 0 : uuidCached;
            sender.submitFetch(requestCode, methodValue, formatValue, serviceNameValue, priorityValue, uuidValue, hashParamsValue, orgIdValue, uuidCachedValue);
        }

        public static void submitCreateWithDefaults(RequestSender sender, int requestCode, String uuid, String xmlData, String format, RequestOptions.RequestPriority priority, String method, HashMap<String, Object> serviceName, String uuidCached, int orgIdCached) {
            String uuidValue = (orgIdCached & 2) != 0 ? "" : uuid;
            String comparePath = (orgIdCached & 4) != 0 ? "" : xmlData;
            String formatValue = (orgIdCached & 8) != 0 ? "FOREGROUND_REQUEST" : format;
            RequestOptions.RequestPriority priorityValue = (orgIdCached & 16) != 0 ? RequestOptions.RequestPriority.IMMEDIATE : priority;
            String methodValue = (orgIdCached & 32) != 0 ? "" : method;
            HashMap<String, Object> serviceNameValue = (orgIdCached & 64) != 0 ? new HashMap<>() : serviceName;
            String uuidCachedValue = (orgIdCached & 128) != 0 ? "" : uuidCached;
            sender.submitCreate(requestCode, uuidValue, comparePath, formatValue, priorityValue, methodValue, serviceNameValue, uuidCachedValue, 0);
        }

        public static void submitCreateWithDefaults$default(RequestSender sender, int requestCode, String uuid, String xmlData, String format, RequestOptions.RequestPriority priority, String method, HashMap<String, Object> serviceName, String uuidCached, int orgIdCached) {
            // Forwards unchanged to submitCreateWithDefaults.
            submitCreateWithDefaults(sender, requestCode, uuid, xmlData, format, priority, method, serviceName, uuidCached, orgIdCached);
        }

        public static void submitUpdateWithDefaults(RequestSender sender, int requestCode, String uuid, String xmlData, String format, RequestOptions.RequestPriority priority, String method, HashMap<String, Object> serviceName, String uuidCached, int orgIdCached) {
            // No bit 4 here: the third position, xmlData, is always forwarded as given, while bits
            // 2 and 8 to 128 act as in submitCreateWithDefaults.
            String uuidValue = (orgIdCached & 2) != 0 ? "" : uuid;
            String formatValue = (orgIdCached & 8) != 0 ? "FOREGROUND_REQUEST" : format;
            RequestOptions.RequestPriority priorityValue = (orgIdCached & 16) != 0 ? RequestOptions.RequestPriority.IMMEDIATE : priority;
            String methodValue = (orgIdCached & 32) != 0 ? "" : method;
            HashMap<String, Object> serviceNameValue = (orgIdCached & 64) != 0 ? new HashMap<>() : serviceName;
            String uuidCachedValue = (orgIdCached & 128) != 0 ? "" : uuidCached;
            sender.submitUpdate(requestCode, uuidValue, xmlData, formatValue, priorityValue, methodValue, serviceNameValue, uuidCachedValue, 0);
        }

        /** A GET (submitFetch) with the same default bits as submitCreateWithDefaults. */
        public static void sendRequest(RequestSender sender, int requestCode, String entityId, String additionalParam, String tag, RequestOptions.RequestPriority priority, String suffix, HashMap<String, Object> params, String prefix, int mask) {
            // Mask 2 sends an empty entity id, and mask 24 sends tag FOREGROUND_REQUEST at
            // IMMEDIATE priority. The forwarded format is 0.
            String entityIdValue = (mask & 2) != 0 ? "" : entityId;
            String additionalParamValue = (mask & 4) != 0 ? "" : additionalParam;
            String tagValue = (mask & 8) != 0 ? "FOREGROUND_REQUEST" : tag;
            RequestOptions.RequestPriority priorityValue = (mask & 16) != 0 ? RequestOptions.RequestPriority.IMMEDIATE : priority;
            String suffixValue = (mask & 32) != 0 ? "" : suffix;
            HashMap<String, Object> paramsValue = (mask & 64) != 0 ? new HashMap<>() : params;
            String prefixValue = (mask & 128) != 0 ? "" : prefix;
            sender.submitFetch(requestCode, entityIdValue, additionalParamValue, tagValue, priorityValue, suffixValue, paramsValue, prefixValue, 0);
        }

        /** The organisation screen's name for the conditional request (a create without an id, an update with one). */
        public static void sendWithDefaults(RequestSender sender, int requestCode, String ResEntity, String xmlData, String format, RequestOptions.RequestPriority priority, String method, HashMap<String, Object> serviceName, int uuid) {
            submitConditionalWithDefaults(sender, requestCode, ResEntity, xmlData, format, priority, method, serviceName, uuid);
        }

        public static void submitConditionalWithDefaults(RequestSender sender, int requestCode, String ResEntity, String xmlData, String format, RequestOptions.RequestPriority priority, String method, HashMap<String, Object> serviceName, int uuid) {
            // Bit 2 empties the entity-id position, so EntityRequestSender.submitConditional
            // creates with code 1 instead of updating. For example, mask 2 with ResEntity "42"
            // posts rather than puts.
            String resEntityValue = (uuid & 2) != 0 ? "" : ResEntity;
            String xmlDataValue = (uuid & 4) != 0 ? "" : xmlData;
            String formatValue = (uuid & 8) != 0 ? "FOREGROUND_REQUEST" : format;
            RequestOptions.RequestPriority priorityValue = (uuid & 16) != 0 ? RequestOptions.RequestPriority.IMMEDIATE : priority;
            String methodValue = (uuid & 32) != 0 ? "" : method;
            HashMap<String, Object> uuidCached = (uuid & 64) != 0 ? new HashMap<>() : serviceName;
            // No bit controls the prefix position: it is always "", and the forwarded format is
            // always 0.
            sender.submitConditional(requestCode, resEntityValue, xmlDataValue, formatValue, priorityValue, methodValue, uuidCached, "", 0);
        }
    }

}
