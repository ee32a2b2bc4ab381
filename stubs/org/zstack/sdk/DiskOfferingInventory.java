// Replacement for the ZStack Java SDK (not served by any registry here): the disk offering inventory,
// which the plug-in only extends.
package org.zstack.sdk;

public class DiskOfferingInventory {
}
