/*
 * Twelve named constants, covering reminder, time, first-open, language and auto-update entries.
 */
package app.model;

public enum PreferenceKey {

    ReminderStatus,
    ReminderList,
    Hour,
    Min,
    About,
    Period,
    Reminder,
    IsFirstOpenApp,
    FirstTimeReminder,
    NotifyDay,
    SelectedLanguage,
    AutoAppUpdate

}
