/*
 * Plain holder for a reminder's enabled flag, time, title, day and PreferenceKey status.
 */
package app.model;

public class ReminderConfig {

    public boolean enabled;
    public String reminderTime, reminderTitle;
    public String reminderDay;
    public PreferenceKey status;

}
