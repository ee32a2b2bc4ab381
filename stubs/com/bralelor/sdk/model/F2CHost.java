// Stand-in for the cloud platform SDK's host model (the host's SDK is not available here):
// public fields, and the accessors the plug-in calls.
package com.bralelor.sdk.model;

public class F2CHost {
    public String clusterId;
    public String clusterName;
    public String hostId;
    public String hostIp;
    public String hostName;
    public String hypervisorType;
    public long memoryAllocated;
    public long memoryTotal;
    public String status;
    public int numCpuCores;
    public long cpuMHzTotal;
    public long cpuMHzAllocated;
    public int cpuMHzPerOneCore;
    public int vmCpuCores;
    public long vmRunning;
    public long vmStopped;
    public long vmTotal;

    public void setClusterId(String clusterId) { this.clusterId = clusterId; }
    public void setClusterName(String clusterName) { this.clusterName = clusterName; }
    public void setHostId(String hostId) { this.hostId = hostId; }
    public void setHostIp(String hostIp) { this.hostIp = hostIp; }
    public void setHostName(String hostName) { this.hostName = hostName; }
    public void setHypervisorType(String hypervisorType) { this.hypervisorType = hypervisorType; }
    public void setMemoryAllocated(long memoryAllocated) { this.memoryAllocated = memoryAllocated; }
    public void setMemoryTotal(long memoryTotal) { this.memoryTotal = memoryTotal; }
    public void setStatus(String status) { this.status = status; }
    public int getNumCpuCores() { return numCpuCores; }
    public void setNumCpuCores(int numCpuCores) { this.numCpuCores = numCpuCores; }
    public long getCpuMHzTotal() { return cpuMHzTotal; }
    public void setCpuMHzTotal(long cpuMHzTotal) { this.cpuMHzTotal = cpuMHzTotal; }
    public void setCpuMHzAllocated(long cpuMHzAllocated) { this.cpuMHzAllocated = cpuMHzAllocated; }
    public void setCpuMHzPerOneCore(int cpuMHzPerOneCore) { this.cpuMHzPerOneCore = cpuMHzPerOneCore; }
    public void setVmCpuCores(int vmCpuCores) { this.vmCpuCores = vmCpuCores; }
    public void setVmRunning(long vmRunning) { this.vmRunning = vmRunning; }
    public void setVmStopped(long vmStopped) { this.vmStopped = vmStopped; }
    public void setVmTotal(long vmTotal) { this.vmTotal = vmTotal; }
}
