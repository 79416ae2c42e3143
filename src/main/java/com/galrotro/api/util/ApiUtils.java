package com.galrotro.api.util;

import android.text.TextUtils;

import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorClass;
import com.galrotro.api.model.error.ErrorCode;
import com.galrotro.api.model.response.GalroTroResponse;
import com.galrotro.api.model.response.meta.PaginatedMeta;
import com.galrotro.java.util.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Api Utilities.
 */
public final class ApiUtils {

    /**
     * Returns true if the error list contains an invalid access token error.
     */
    public static <E extends ApiErrorClass> boolean containsInvalidAccessToken(List<E> errors) {
        // A null or empty list counts as having no invalid access token error.
        if (Lists.isNullOrEmpty(errors)) return false;

        for (E e : errors) {
            if (e.getErrorCode() == ErrorCode.INVALID_ACCESS_TOKEN) {
                return true;
            }
        }
        return false;
    }

    public static <T> List<T> filterNulls(List<T> unfiltered) {
        // A null input yields an immutable empty list; any other input yields a new list the
        // caller may change.
        if (unfiltered == null) return Collections.emptyList();
        List<T> filtered = new ArrayList<>(unfiltered.size());
        for (T elem : unfiltered) {
            if (elem != null) {
                filtered.add(elem);
            }
        }
        return filtered;
    }

    /**
     * Falls back from the short message to the plain message to the verbose one, and returns ""
     * for a null error or when all three are empty.
     */
    public static String getDisplayMessage(ApiError response) {
        if (response == null) return "";

        if (!TextUtils.isEmpty(response.getShortMessageOrMessageIfEmpty())) {
            return response.getShortMessageOrMessageIfEmpty();
        } else if (!TextUtils.isEmpty(response.getMessage())) {
            return response.getMessage();
        } else if (!TextUtils.isEmpty(response.getVerboseMessageOrMessageIfEmpty())) {
            return response.getVerboseMessageOrMessageIfEmpty();
        }
        return "";
    }


    /**
     * Uses the list metadata in the response to determine if another page is available to be loaded,
     * and if so, returns the next paging value (generally the page number). Returns null if there
     * is no further page.
     */
    public static Integer getNextPageFromPaginatedResponses(List<? extends GalroTroResponse<? extends PaginatedMeta>> responses) {
        // The next page is the number of pages already loaded plus one, so an empty list asks for
        // page 1.
        int nextPage = responses.size() + 1; // pages are one-based

        if (!responses.isEmpty()) {
            // get the paging info off of the last page
            PaginatedMeta lastPageMeta = responses.get(responses.size() - 1).meta;
            if (lastPageMeta.total == 0) return null;  // no results, so no further pages

            // This is a ceiling division: a total of 45 with 20 per page gives 3 pages. With 3
            // responses loaded, nextPage is 4, so the method returns null.
            int numPages = (lastPageMeta.total % lastPageMeta.perPage == 0) ?
                    lastPageMeta.total / lastPageMeta.perPage :
                    lastPageMeta.total / lastPageMeta.perPage + 1;

            // if the next page is beyond the page count, then we're already on the last page
            if (numPages < nextPage) return null;
        }

        return nextPage;
    }
}
