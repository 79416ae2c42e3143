/*
 * Which end of a list to page from: top or bottom.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum PagingDirection {
    TOP, BOTTOM
}
