/*
 * Holds the text that HUrlStack writes as the crashFile part of a multipart upload.
 */
package com.zoho.janalytics;

class FileRequest {
    String fileContent;

    FileRequest(String fileContent){
        this.fileContent = fileContent;
    }
}
