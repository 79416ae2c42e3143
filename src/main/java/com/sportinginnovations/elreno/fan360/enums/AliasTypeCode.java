/*
 * Kinds of account alias; GALROTRO_TOKEN is the only one.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum AliasTypeCode {
    GALROTRO_TOKEN
}
