/*
 * Statuses of a customer communication, from unread through responded.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum CustomerCommunicationStatusTypeCode {
    UNREAD, READ, CLICKED, PLAYED, RESPONDED
}
