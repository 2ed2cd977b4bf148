/*
 * Contract for posting feedback form fields as string key-value pairs.
 */
package com.soldafen.nwhome.home.customerservice;

import io.reactivex.Observable;

import java.util.Map;

public interface HttpDataSource {

    Observable<Object> userReportCommit1(Map<String, String> params);

}
