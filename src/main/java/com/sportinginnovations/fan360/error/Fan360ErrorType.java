/*
 * Kinds of failure that a fan360 error body can report.
 */
package com.sportinginnovations.fan360.error;

public enum Fan360ErrorType {
    INVALID_TWITTER_TOKEN, EXPIRED, DUPLICATE_ANSWER, NOT_FOUND, UNAUTHORIZED, CONFLICT
}
