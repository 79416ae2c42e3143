/*
 * A named channel with its list of publications, which starts empty.
 */
package com.sportinginnovations.elreno.fan360.ccast;

import java.util.ArrayList;
import java.util.List;

public class CCastChannel {

    public String id;
    public String name;
    public List<CCastPublication> publications = new ArrayList<>();
}
