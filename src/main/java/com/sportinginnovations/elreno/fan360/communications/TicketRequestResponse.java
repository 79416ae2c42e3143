/*
 * An id and status string for a ticket request.
 */
package com.sportinginnovations.elreno.fan360.communications;

public class TicketRequestResponse {

    public String id;
    public String status;
}
