/*
 * Gathers every parameter for creating an instance: name, offering, image, network, disk, storage
 * and host choices, login and network settings, and OS type, over the inherited credential and
 * zone. Built with the Request constructor, it takes credential, region and zone from the incoming
 * request through the base; the launch parameters are then filled only through setters, so any
 * field never set stays at its Java default. Each accessor is a plain read or write with no
 * validation, conversion or defaulting.
 */
package com.bralelor.plugin.zstack.model.request;

import com.bralelor.sdk.model.Request;

import java.util.List;

/**
 * Callers must check unset values by type: object fields and the boxed cpu count and memory are
 * null when unset, diskSize is 0 and neverStop is false.
 */
public class LaunchInstanceRequest extends ZStackBaseRequest {
    //创建的实例名
    private String instanceName;
    //创建的实例说明
    private String remark;
    //套餐Id
    private String instanceOfferingUuid;
    //镜像Id
    private String imageId;
    //三层网络Id
    private String l3NetworkUuid;
    //数据盘规格Id
    private String dataDiskOfferingUuid;
    //密码
    private String loginPassword;
    //系统盘规格Id
    private String rootDiskOfferingUuid;
    //cluster上的主存储Id
    private List<String> primaryStorageUuidForRootVolume;
    //集群Id
    private String clusterUuid;
    //主机Id列表
    private List<String> hostUuid;
    //开机自启动
    private boolean neverStop;
    //用户数据
    private String userdata;
    // cpu个数
    private Integer cpuCount;
    // 内存大小
    private Long memory;
    // dns
    private String dns;
    // 子网掩码
    private String mask;
    // 网关
    private String gateway;
    // ip
    private String ip;
    // 用户自定义密码策略
    private String changePasswordPolicy;
    // 用户自定义登录用户名
    private String loginUser;
    //磁盘大小
    private long diskSize;
    // 主机名
    private String hostname;
    // 操作系统类型
    private String vm_os;

    /**
     * Leaves credential and zone null as well, so a caller must set them before any base method
     * that reads the credential.
     */
    public LaunchInstanceRequest() {

    }

    /**
     * The request must be non-null, since the base constructor reads its credential and region id
     * directly.
     */
    public LaunchInstanceRequest(Request req) {
        super(req);
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChangePasswordPolicy() {
        return changePasswordPolicy;
    }

    public void setChangePasswordPolicy(String changePasswordPolicy) {
        this.changePasswordPolicy = changePasswordPolicy;
    }

    public String getInstanceOfferingUuid() {
        return instanceOfferingUuid;
    }

    public void setInstanceOfferingUuid(String instanceOfferingUuid) {
        this.instanceOfferingUuid = instanceOfferingUuid;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }

    public void setL3NetworkUuid(String l3NetworkUuid) {
        this.l3NetworkUuid = l3NetworkUuid;
    }

    public String getDataDiskOfferingUuid() {
        return dataDiskOfferingUuid;
    }

    public void setDataDiskOfferingUuid(String dataDiskOfferingUuid) {
        this.dataDiskOfferingUuid = dataDiskOfferingUuid;
    }

    public String getRootDiskOfferingUuid() {
        return rootDiskOfferingUuid;
    }

    public void setRootDiskOfferingUuid(String rootDiskOfferingUuid) {
        this.rootDiskOfferingUuid = rootDiskOfferingUuid;
    }

    public String getClusterUuid() {
        return clusterUuid;
    }

    public void setClusterUuid(String clusterUuid) {
        this.clusterUuid = clusterUuid;
    }

    public String getUserdata() {
        return userdata;
    }

    public void setUserdata(String userdata) {
        this.userdata = userdata;
    }

    /**
     * Reads false unless set, because the field is a primitive boolean.
     */
    public boolean isNeverStop() {
        return neverStop;
    }

    public void setNeverStop(boolean neverStop) {
        this.neverStop = neverStop;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    /**
     * Returns the boxed value, so an unset memory reads as null rather than 0; unboxing it without
     * a check would throw.
     */
    public Long getMemory() {
        return memory;
    }

    public void setMemory(Long memory) {
        this.memory = memory;
    }

    /**
     * Like memory, the cpu count is boxed and reads null until set.
     */
    public Integer getCpuCount() {
        return cpuCount;
    }

    public void setCpuCount(Integer cpuCount) {
        this.cpuCount = cpuCount;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    /**
     * The primitive long makes an unset disk size indistinguishable from an explicit 0.
     */
    public long getDiskSize() {
        return diskSize;
    }

    public void setDiskSize(long diskSize) {
        this.diskSize = diskSize;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    /**
     * Keeps the underscore name as-is, so accessor names follow it.
     */
    public String getVm_os() {
        return vm_os;
    }

    public void setVm_os(String vm_os) {
        this.vm_os = vm_os;
    }

    public List<String> getPrimaryStorageUuidForRootVolume() {
        return primaryStorageUuidForRootVolume;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * request.
     */
    public void setPrimaryStorageUuidForRootVolume(List<String> primaryStorageUuidForRootVolume) {
        this.primaryStorageUuidForRootVolume = primaryStorageUuidForRootVolume;
    }

    public List<String> getHostUuid() {
        return hostUuid;
    }

    /**
     * Also stores the given list reference without copying.
     */
    public void setHostUuid(List<String> hostUuid) {
        this.hostUuid = hostUuid;
    }
}
