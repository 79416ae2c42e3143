/*
 * The id and name shared by gallery and video content.
 */
package com.sportinginnovations.fan360;

public class BaseContent {

    public String id;
    public String name;
}
