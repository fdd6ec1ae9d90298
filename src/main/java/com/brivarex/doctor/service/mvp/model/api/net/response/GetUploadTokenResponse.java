/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.brivarex.doctor.service.mvp.model.api.net.response;

public class GetUploadTokenResponse {
}
