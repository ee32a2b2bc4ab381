/*
 * Converts ZStack SDK inventory objects into the plugin's F2C model objects: VM instances, hosts,
 * primary storage, images, volumes, snapshots, alarms and events. Byte sizes become whole GB or
 * MB, and ZStack state strings map to F2C status names. toF2CHost also pages through
 * QueryVmInstanceAction with the caller's session ID to count the VMs on a host, checking each
 * reply with handleErrorMsg. The class also has a SHA hex-digest helper and a varargs-to-list
 * helper.
 */
package com.bralelor.plugin.zstack.utils;

import com.bralelor.sdk.PluginException;
import com.bralelor.sdk.model.F2CAlarm;
import com.bralelor.sdk.model.F2CDataStore;
import com.bralelor.sdk.model.F2CDisk;
import com.bralelor.sdk.model.F2CEntityType;
import com.bralelor.sdk.model.F2CEvent;
import com.bralelor.sdk.model.F2CHost;
import com.bralelor.sdk.model.F2CImage;
import com.bralelor.sdk.model.F2CInstance;
import com.bralelor.sdk.model.F2CSnapshot;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.zstack.sdk.ClusterInventory;
import org.zstack.sdk.ErrorCode;
import org.zstack.sdk.HostInventory;
import org.zstack.sdk.ImageInventory;
import org.zstack.sdk.PrimaryStorageInventory;
import org.zstack.sdk.QueryVmInstanceAction;
import org.zstack.sdk.VmInstanceInventory;
import org.zstack.sdk.VmNicInventory;
import org.zstack.sdk.VolumeInventory;
import org.zstack.sdk.VolumeSnapshotInventory;
import org.zstack.sdk.zwatch.alarm.AlarmInventory;
import org.zstack.sdk.zwatch.datatype.EventData;

public class ZStackUtils {
    protected static Logger log = LoggerFactory.getLogger(ZStackUtils.class);
    /**
     * Byte counts: MB is 2^20 and GB is 2^30, both within int range.
     */
    private final static int MB = 1048576;
    private final static int GB = 1073741824;
    private final static int CPU_MHZ_PER_CORE = 1000; //默认一个核心是1000mhz

    /**
     * A null inventory gives null; otherwise createDate must be non-null because its time is read
     * directly.
     */
    public static F2CInstance toF2CInstance(VmInstanceInventory inventory) {
        F2CInstance f2cInstance = null;
        if (inventory == null) {
            return f2cInstance;
        }
        f2cInstance = new F2CInstance();
        f2cInstance.setCpu(inventory.getCpuNum());
        f2cInstance.setCreated(inventory.getCreateDate());
        f2cInstance.setCreateTime(inventory.getCreateDate().getTime());
        f2cInstance.setDescription(inventory.getDescription());
        // When the VM is not on a host, the last host it ran on is reported instead.
        f2cInstance.setHost(inventory.getHostUuid() == null ? inventory.getLastHostUuid() : inventory.getHostUuid());
        f2cInstance.setInstanceId(inventory.getName());
        f2cInstance.setResourceId(inventory.getUuid());
        f2cInstance.setInstanceUUID(inventory.getUuid());
        f2cInstance.setInstanceStatus(toF2CInstanceStatus(inventory.getState()));
        // Memory is rounded up to whole GB, so 1.5 GiB becomes 2; the same value feeds the type
        // label such as "2核 4G" and setMemory.
        int memory = (int) Math.ceil((double) inventory.getMemorySize() / GB);
        f2cInstance.setInstanceType(inventory.getCpuNum() + "核 " + memory + "G");
        f2cInstance.setInstanceTypeDescription(inventory.getCpuNum() + "核 " + memory + "G");
        List<VmNicInventory> nics = inventory.getVmNics();
        if (nics != null && nics.size() > 0) {
            List<String> ipList = new ArrayList<>();
            for (VmNicInventory nic : nics) {
                ipList.add(nic.getIp());
                // Called for every NIC, so the local IP ends up as the last NIC's address.
                f2cInstance.setLocalIP(nic.getIp());
            }
            f2cInstance.setIpArray(ipList);
        }
        f2cInstance.setMemory(memory);
        f2cInstance.setName(inventory.getName());
        f2cInstance.setOs(inventory.getPlatform());
        List<VolumeInventory> volumes = inventory.getAllVolumes();
        if (volumes != null && volumes.size() > 0) {
            List<String> volumeList = new ArrayList<>();
            long diskSize = 0L;
            for (VolumeInventory vi : volumes) {
                volumeList.add(vi.getUuid());
                // Sums the byte sizes of every volume attached to the VM, root and data alike.
                diskSize += vi.getSize();
            }
            f2cInstance.setVolumes(volumeList);
            // Integer division truncates, so 40 GiB plus 0.5 GiB reports 40.
            f2cInstance.setDisk(Long.valueOf(diskSize / GB).intValue());
        }

        return f2cInstance;
    }

    /**
     * Matching is exact and case-sensitive; Destroying counts as Stopping, Rebooting as Starting,
     * and states such as Created or Migrating fall through to "Unknown". A null state throws
     * NullPointerException.
     */
    public static String toF2CInstanceStatus(String instanceStatus) {
        if (instanceStatus.equals(ZstackVmInstanceState.RUNNING)) {
            return "Running";
        } else if (instanceStatus.equals(ZstackVmInstanceState.DESTROYING) || instanceStatus.equals(ZstackVmInstanceState.STOPPING)) {
            return "Stopping";
        } else if (instanceStatus.equals(ZstackVmInstanceState.STOPPED)) {
            return "Stopped";
        } else if (instanceStatus.equals(ZstackVmInstanceState.DESTROYED)) {
            return "Deleted";
        } else if (instanceStatus.equals("pending") || instanceStatus.equals("creating")) {
            return "Pending";
        } else if (instanceStatus.equals(ZstackVmInstanceState.STARTING) || instanceStatus.equals(ZstackVmInstanceState.REBOOTING)) {
            return "Starting";
        } else {
            return "Unknown";
        }
    }

    /**
     * The cluster name fills both cluster ID and cluster name, and the host name fills both host
     * ID and host name; VM counts and the sum of VM CPU cores come from paged queries.
     */
    public static F2CHost toF2CHost(ClusterInventory cluster, HostInventory inventory, String sessionId) throws PluginException {
        F2CHost host = new F2CHost();
        if (cluster != null) {
            //群集ID
            host.setClusterId(cluster.getName());
            //集群名称
            host.setClusterName(cluster.getName());
        }
        //宿主机id
        host.setHostId(inventory.getName());
        //宿主机ip
        host.setHostIp(inventory.getManagementIp());
        //宿主机名称
        host.setHostName(inventory.getName());
        //虚拟化类型
        host.setHypervisorType(inventory.getHypervisorType());
        //宿主机总内存MB
        long totalMemory = (long) Math.ceil(inventory.getTotalMemoryCapacity() / (double) MB);
        //宿主机已分配内存MB
        long allocatedMemory = (long) Math.ceil((inventory.getTotalMemoryCapacity() - inventory.getAvailableMemoryCapacity()) / (double) MB);
        host.setMemoryAllocated(allocatedMemory);
        host.setMemoryTotal(totalMemory);
        //宿主机状态
        host.setStatus(inventory.getState());
        //宿主机cpu核数
        host.setNumCpuCores(inventory.getCpuNum());
        //宿主机总CPU mhz
        host.setCpuMHzTotal(inventory.getTotalCpuCapacity());
        //宿主机已分配CPU mhz
        host.setCpuMHzAllocated(inventory.getTotalCpuCapacity() - inventory.getAvailableCpuCapacity());
        //每核心CPU mhz
        host.setCpuMHzPerOneCore((int) (host.getCpuMHzTotal() / host.getNumCpuCores()));
        // Asks for 100 VMs per page with a total count; for a total of 250 it queries at start 0,
        // 100 and 200, and stops once start reaches 300. A total of 0 still makes one call.
        QueryVmInstanceAction action = new QueryVmInstanceAction();
        action.sessionId = sessionId;
        action.conditions = asList("hostUuid=" + inventory.getUuid());
        int start = 0;
        int limit = 100;
        int cpuNum = 0;
        Long total = 0L;
        action.replyWithCount = true;
        action.limit = limit;
        long vmRunning = 0L;
        long vmStopped = 0L;
        do {
            action.start = start;
            QueryVmInstanceAction.Result res = action.call();
            // Any error in a page aborts the whole conversion with a PluginException.
            handleErrorMsg(res.error);
            for (int i = 0; i < res.value.getInventories().size(); i++) {
                VmInstanceInventory vmInstanceInventory = res.value.getInventories().get(i);
                // State checks here ignore case; VMs in other states count only toward vmTotal,
                // while every VM's CPUs add to cpuNum.
                if (vmInstanceInventory.getState().equalsIgnoreCase(ZstackVmInstanceState.RUNNING))
                    vmRunning++;
                if (vmInstanceInventory.getState().equalsIgnoreCase(ZstackVmInstanceState.STOPPED))
                    vmStopped++;
                cpuNum += vmInstanceInventory.getCpuNum();
            }
            total = res.value.getTotal();
            start += limit;
        } while (total > start);

        host.setVmCpuCores(cpuNum);
        host.setVmRunning(vmRunning);
        host.setVmStopped(vmStopped);
        // vmTotal is the count reported by the last page, not the number of VMs iterated.
        host.setVmTotal(total);
        return host;
    }

    /**
     * A null error means success; otherwise its details become the exception message.
     */
    public static void handleErrorMsg(ErrorCode error) throws PluginException {
        if (error != null) {
            throw new PluginException(error.getDetails());
        }
    }

    /**
     * Copies the arguments into a new mutable list; a null array gives an empty list.
     */
    public static List<String> asList(String... strList) {
        List<String> list = new ArrayList<>();
        if (strList != null) {
            for (int i = 0; i < strList.length; i++) {
                list.add(strList[i]);
            }
        }
        return list;
    }

    /**
     * Capacities are truncated to whole GB, and lastUpdate is converted from milliseconds to
     * seconds.
     */
    public static F2CDataStore toF2CDataStore(PrimaryStorageInventory inventory) {
        F2CDataStore f2CDataStore = new F2CDataStore();

        f2CDataStore.setCapacity(inventory.getTotalCapacity() / GB);
        f2CDataStore.setDataStoreId(inventory.getName());
        f2CDataStore.setDataStoreName(inventory.getName());
        f2CDataStore.setFreeSpace(inventory.getAvailableCapacity() / GB);
        f2CDataStore.setLastUpdate(inventory.getLastOpDate().getTime() / 1000);
        f2CDataStore.setStatus(inventory.getState());
        f2CDataStore.setType(inventory.getType());
        return f2CDataStore;
    }

    /**
     * Creation time is in seconds and size is truncated to whole GB; region is always empty.
     */
    public static F2CImage toF2CImage(ImageInventory inventory) {
        F2CImage image = new F2CImage();
        image.setCreated(inventory.getCreateDate().getTime() / 1000);
        image.setDescription(inventory.getDescription());
        image.setId(inventory.getUuid());
        image.setName(inventory.getName());
        image.setOs(inventory.getPlatform());
        image.setRegion("");
        image.setSize(inventory.getSize() / GB);
        return image;
    }

    /**
     * Returns the lowercase hex digest of strText under the named algorithm, e.g. "SHA-256"; null
     * or empty text gives null, and an unknown algorithm prints the stack trace and also gives
     * null. The text is encoded with the platform default charset.
     */
    public static String SHA(String strText, String strType) {
        // 返回值
        String strResult = null;
        // 是否是有效字符串
        if (strText != null && strText.length() > 0) {
            try {
                // SHA 加密开始
                // 创建加密对象 并傳入加密類型
                MessageDigest messageDigest = MessageDigest.getInstance(strType);
                // 传入要加密的字符串
                messageDigest.update(strText.getBytes());
                // 得到 byte 類型结果
                byte byteBuffer[] = messageDigest.digest();
                // 將 byte 轉換爲 string
                StringBuffer strHexString = new StringBuffer();
                // 遍歷 byte buffer
                for (int i = 0; i < byteBuffer.length; i++) {
                    // Masking with 0xff turns a signed byte into 0..255, so -1 gives "ff"; single
                    // digits are padded, so 0x0a gives "0a".
                    String hex = Integer.toHexString(0xff & byteBuffer[i]);
                    if (hex.length() == 1) {
                        strHexString.append('0');
                    }
                    strHexString.append(hex);
                }
                // 得到返回結果
                strResult = strHexString.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return strResult;
    }


    /**
     * The zone string is used as both region and zone; the creation time is set only when a date
     * is present.
     */
    public static F2CDisk toF2CDisk(VolumeInventory volume, String zone) {
        F2CDisk disk = new F2CDisk();
        if (volume.getCreateDate() != null) {
            disk.setCreated(volume.getCreateDate().getTime());
        }
        disk.setDescription(volume.getDescription());
        disk.setDiskId(volume.getUuid());
        disk.setDiskName(volume.getName());
        disk.setInstanceUuid(volume.getVmInstanceUuid());
        disk.setDiskType(volume.type);
        disk.setDevice(volume.installPath);
        disk.setRegion(zone);
        // Bytes divided by 1024^3 and truncated, so 10.5 GiB becomes 10.
        disk.setSize(new BigDecimal(volume.getSize() / Math.pow(1024, 3)).longValue());
        disk.setStatus(volume.getStatus());
        disk.setZone(zone);
        return disk;
    }

    public static F2CSnapshot toF2CSnapshot(VolumeSnapshotInventory volumeSnapshotInventory) {
        F2CSnapshot snapshot = new F2CSnapshot();
        if (volumeSnapshotInventory.getCreateDate() != null) {
            snapshot.setCreateTime(volumeSnapshotInventory.getCreateDate().getTime());
        }
        snapshot.setName(volumeSnapshotInventory.getName());
        snapshot.setSnapshotId(volumeSnapshotInventory.getUuid());
        snapshot.setState(volumeSnapshotInventory.getStatus());

        return snapshot;
    }

    /**
     * The resource type is the text after "ZStack/" in the namespace, upper-cased and looked up in
     * F2CEntityType, e.g. "ZStack/VM" gives VM. A namespace without that prefix or with no
     * matching constant throws.
     */
    public static F2CAlarm toF2CAlarm(AlarmInventory inventory) {
        F2CAlarm alarm = new F2CAlarm();
        String resourceType = inventory.getNamespace().split("ZStack/")[1];
        alarm.setResourceType(F2CEntityType.valueOf(resourceType.toUpperCase()));
        alarm.setAlarmId(inventory.uuid);
        alarm.setCreateTime(inventory.getCreateDate().getTime());
        // The alarm's metric name is used as the resource ID, and its status enum name becomes the
        // level.
        alarm.setResourceId(inventory.getMetricName());
        alarm.setDescription(inventory.getName());
        alarm.setLevel(inventory.status.name());
        return alarm;
    }

    /**
     * The event type uses the same "ZStack/" split as toF2CAlarm; the message is the event name
     * followed by its labels as JSON in brackets.
     */
    public static F2CEvent toF2CEvent(EventData inventory) {
        F2CEvent event = new F2CEvent();
        event.setEventType(inventory.getNamespace().split("ZStack/")[1]);
        event.setLevel(inventory.getEmergencyLevel().name());
        event.setCreateTimestamp(inventory.time);
        String message = inventory.name + " [" + new Gson().toJson(inventory.labels) + "]";
        event.setMessage(message);
        return event;
    }

    /**
     * Case-insensitive match onto lowercase volume status names; anything else, including null,
     * gives "unknown".
     */
    public static String toF2CDiskStatus(String status) {
        if ("attaching".equalsIgnoreCase(status)) {
            return "attaching";
        }
        if ("available".equalsIgnoreCase(status)) {
            return "available";
        }
        if ("creating".equalsIgnoreCase(status)) {
            return "creating";
        }
        if ("detaching".equalsIgnoreCase(status)) {
            return "detaching";
        }
        if ("in_use".equalsIgnoreCase(status)) {
            return "in_use";
        }
        if ("reiniting".equalsIgnoreCase(status)) {
            return "reiniting";
        }
        return "unknown";
    }

}
