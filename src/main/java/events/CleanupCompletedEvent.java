package events;

/**
 * Posted on EventBus when the expired files were cleaned up; MainActivity reloads its data.
 */
public class CleanupCompletedEvent {
}
