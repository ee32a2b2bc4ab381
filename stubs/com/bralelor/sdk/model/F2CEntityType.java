// Stand-in for the cloud platform SDK's monitored entity types (the host's SDK is not available here).
package com.bralelor.sdk.model;

public enum F2CEntityType {
    VM, HOST
}
