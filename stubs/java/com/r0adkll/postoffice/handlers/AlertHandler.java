/*
 * Stand-in for the PostOffice dialog library's alert callback
 * (com.r0adkll.postoffice.handlers.AlertHandler): told which way an alert was answered.
 */
package com.r0adkll.postoffice.handlers;

public interface AlertHandler {
    void onAccept();

    void onDecline();
}
