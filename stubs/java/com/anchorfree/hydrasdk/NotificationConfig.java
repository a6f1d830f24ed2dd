// Stand-in for the Hydra VPN SDK's notification configuration (not served by any registry here).
package com.anchorfree.hydrasdk;

/**
 * Notification settings given to init. The app passes null; a type only.
 */
public class NotificationConfig {
}
