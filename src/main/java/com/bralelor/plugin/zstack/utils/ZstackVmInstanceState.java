/*
 * Holds string constants for ZStack VM instance states. ZStackUtils compares VM states against
 * them exactly in toF2CInstanceStatus and ignoring case when counting a host's running and stopped
 * VMs.
 */
package com.bralelor.plugin.zstack.utils;

public class ZstackVmInstanceState {
    public  static final String CREATED = "Created";
    public  static final String STARTING = "Starting";
    public  static final String RUNNING = "Running";
    public  static final String STOPPING = "Stopping";
    public  static final String STOPPED = "Stopped";
    public  static final String REBOOTING = "Rebooting";
    public  static final String DESTROYING = "Destroying";
    public  static final String DESTROYED = "Destroyed";
    public  static final String MIGRATING = "Migrating";
    public  static final String UNKNOWN = "Unknown";
}
