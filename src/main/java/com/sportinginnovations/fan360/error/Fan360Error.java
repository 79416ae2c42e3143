package com.sportinginnovations.fan360.error;

/** The error body of a failed fan360 call. */
public class Fan360Error {

    public Fan360ErrorType type;
    public String message;
}
