/*
 * Stores interceptors in a PriorityMultiKeyMap under a category and parameter pair, and hands back
 * the list stored for a lookup.
 */
package com.galrotro.android.ui.error;

import com.galrotro.android.contract.error.ApiErrorInterceptor;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorParameter;
import com.galrotro.java.util.PriorityMultiKeyMap;

import java.util.List;

public class InterceptorRegistry {

    private PriorityMultiKeyMap<ApiErrorCategory, ApiErrorParameter, ApiErrorInterceptor> errorInterceptors;

    public InterceptorRegistry() {
        errorInterceptors = new PriorityMultiKeyMap<>();
    }

    public void register(ApiErrorCategory category, ApiErrorParameter apiErrorParameter, ApiErrorInterceptor interceptor) {
        errorInterceptors.put(category, apiErrorParameter, interceptor);
    }

    public List<ApiErrorInterceptor> getByParameter(ApiErrorParameter parameter) {
        // Passes null as the category; which interceptors that matches depends on how
        // PriorityMultiKeyMap treats null keys.
        return errorInterceptors.get(null, parameter);
    }

    public List<ApiErrorInterceptor> getByCategory(ApiErrorCategory category) {
        // Mirror of getByParameter, with null passed as the parameter instead.
        return errorInterceptors.get(category, null);
    }

    public List<ApiErrorInterceptor> get(ApiErrorCategory category, ApiErrorParameter parameter) {
        return errorInterceptors.get(category, parameter);
    }

}
