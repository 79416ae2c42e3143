package com.sportinginnovations.elreno.fan360.common;

public class Asset {

    public String id;
    public String name;
    public String url;
}
