/*
 * A ticket request for an event or event group, with a quantity and comments.
 */
package com.sportinginnovations.elreno.fan360.communications;

public class TicketRequest {

    public String eventId;
    public String eventGroupId;
    public Integer quantity;
    public String comments;
}
