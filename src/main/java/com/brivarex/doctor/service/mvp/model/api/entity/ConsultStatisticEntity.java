/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class ConsultStatisticEntity {
}
