/*
 * A fan given as just an id and a name.
 */
package com.sportinginnovations.fan360;

public class Fan {

    public String id;
    public String name;
}
