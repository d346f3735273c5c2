package events;

/**
 * Posted on EventBus when the user was sent to the system settings, so the intruder screen checks
 * the camera permission again on its next resume.
 */
public class JumpSettingsEvent {
}
