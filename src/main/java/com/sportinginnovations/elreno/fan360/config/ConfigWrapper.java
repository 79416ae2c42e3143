package com.sportinginnovations.elreno.fan360.config;

import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;

/** One organization config as the server sends it: its type and its content. */
public class ConfigWrapper<T> {

    public String id;
    public ReferenceTerm<ConfigTypeCode> typeCd;
    public T config;
}
