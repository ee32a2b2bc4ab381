/*
 * Unit tests of ZStackUtils' conversions from ZStack SDK inventories and zwatch alarm and event
 * data into the platform's models, built in memory with no server. They pin the unit changes: byte
 * sizes become whole GB, and some timestamps stay in milliseconds while others become seconds.
 * They also pin the string mappings for VM and disk states, alarm levels and event types.
 */
package com.bralelor.plugin.zstack.utils;

import com.bralelor.sdk.model.F2CAlarm;
import com.bralelor.sdk.model.F2CDataStore;
import com.bralelor.sdk.model.F2CDisk;
import com.bralelor.sdk.model.F2CEntityType;
import com.bralelor.sdk.model.F2CEvent;
import com.bralelor.sdk.model.F2CImage;
import com.bralelor.sdk.model.F2CInstance;
import com.bralelor.sdk.model.F2CSnapshot;
import org.junit.jupiter.api.Test;
import org.zstack.sdk.ImageInventory;
import org.zstack.sdk.PrimaryStorageInventory;
import org.zstack.sdk.VmInstanceInventory;
import org.zstack.sdk.VmNicInventory;
import org.zstack.sdk.VolumeInventory;
import org.zstack.sdk.VolumeSnapshotInventory;
import org.zstack.sdk.zwatch.alarm.AlarmInventory;
import org.zstack.sdk.zwatch.alarm.AlarmStatus;
import org.zstack.sdk.zwatch.datatype.EmergencyLevel;
import org.zstack.sdk.zwatch.datatype.EventData;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ZStackUtilsTest {
    /**
     * One GiB in bytes (2^30), used to write sizes in the units that the mapped values come out
     * in.
     */
    private static final long GB = 1L << 30;
    /**
     * One fixed timestamp in milliseconds. Fields such as createTime expect it unchanged, while
     * lastUpdate and image created expect it divided by 1000 (1790000000).
     */
    private static final Timestamp CREATED = new Timestamp(1790000000000L);

    private static VolumeInventory volume(String uuid, long size) {
        VolumeInventory volume = new VolumeInventory();
        volume.uuid = uuid;
        volume.size = size;
        return volume;
    }

    @Test
    void vmBecomesInstance() {
        VmInstanceInventory vm = new VmInstanceInventory();
        vm.uuid = "vm-1";
        vm.name = "web";
        vm.state = "Running";
        vm.lastHostUuid = "host-1";
        vm.cpuNum = 2;
        // 5 × GB / 2 is 2.5 GiB, which the mapping reports as 3, so memory is not truncated.
        vm.memorySize = 5 * GB / 2;
        vm.createDate = CREATED;
        VmNicInventory nic1 = new VmNicInventory();
        nic1.ip = "10.0.0.1";
        VmNicInventory nic2 = new VmNicInventory();
        nic2.ip = "10.0.0.2";
        vm.vmNics = Arrays.asList(nic1, nic2);
        // Disk is the sum of volume sizes, 10 + 20 = 30 GB, and volumes keeps the volume ids in
        // the same order.
        vm.allVolumes = Arrays.asList(volume("vol-1", 10 * GB), volume("vol-2", 20 * GB));
        F2CInstance instance = ZStackUtils.toF2CInstance(vm);
        assertEquals("Running", instance.instanceStatus);
        // instanceType joins the CPU count and the same rounded memory figure, here 2 and 3.
        assertEquals("2核 3G", instance.instanceType);
        assertEquals(3, instance.memory);
        assertEquals(Arrays.asList("10.0.0.1", "10.0.0.2"), instance.ipArray);
        assertEquals(Arrays.asList("vol-1", "vol-2"), instance.volumes);
        assertEquals(30, instance.disk);
        assertEquals("host-1", instance.host);
        // Instance createTime keeps milliseconds, unlike the seconds used for the datastore and
        // image.
        assertEquals(CREATED.getTime(), instance.createTime);
    }

    @Test
    void vmStatesMapToInstanceStatus() {
        assertEquals("Running", ZStackUtils.toF2CInstanceStatus("Running"));
        // Destroying and Stopping both map to Stopping, Destroyed to Deleted, and Rebooting to
        // Starting.
        assertEquals("Stopping", ZStackUtils.toF2CInstanceStatus("Destroying"));
        assertEquals("Stopping", ZStackUtils.toF2CInstanceStatus("Stopping"));
        assertEquals("Stopped", ZStackUtils.toF2CInstanceStatus("Stopped"));
        assertEquals("Deleted", ZStackUtils.toF2CInstanceStatus("Destroyed"));
        // Only the lowercase spelling "creating" is checked here.
        assertEquals("Pending", ZStackUtils.toF2CInstanceStatus("creating"));
        assertEquals("Starting", ZStackUtils.toF2CInstanceStatus("Rebooting"));
        // A state with no mapping, such as Migrating, gives Unknown.
        assertEquals("Unknown", ZStackUtils.toF2CInstanceStatus("Migrating"));
    }

    @Test
    void storageImagesVolumesAndSnapshotsAreMapped() {
        PrimaryStorageInventory storage = new PrimaryStorageInventory();
        storage.name = "ps-1";
        storage.state = "Enabled";
        storage.totalCapacity = 500 * GB;
        storage.availableCapacity = 200 * GB;
        storage.lastOpDate = CREATED;
        F2CDataStore dataStore = ZStackUtils.toF2CDataStore(storage);
        // 500 × 2^30 bytes becomes 500, and 200 × 2^30 becomes 200.
        assertEquals(500, dataStore.capacity);
        assertEquals(200, dataStore.freeSpace);
        // lastOpDate in milliseconds becomes seconds: 1790000000000 / 1000 = 1790000000.
        assertEquals(1790000000L, dataStore.lastUpdate);

        ImageInventory inventory = new ImageInventory();
        inventory.uuid = "img-1";
        inventory.size = 8 * GB;
        inventory.createDate = CREATED;
        F2CImage image = ZStackUtils.toF2CImage(inventory);
        assertEquals("img-1", image.id);
        assertEquals(8, image.size);
        assertEquals(1790000000L, image.created);

        VolumeInventory volume = volume("vol-1", 40 * GB);
        volume.vmInstanceUuid = "vm-1";
        volume.type = "Data";
        volume.status = "Ready";
        // The one zone argument fills both zone and region on the disk.
        F2CDisk disk = ZStackUtils.toF2CDisk(volume, "zone-1");
        assertEquals("zone-1", disk.zone);
        assertEquals("zone-1", disk.region);
        assertEquals(40, disk.size);
        assertEquals("vm-1", disk.instanceUuid);
        assertEquals("Data", disk.diskType);

        // Both "IN_USE" and "Available" come out lowercase, while a status with no mapping such as
        // "Ready" gives "unknown".
        assertEquals("in_use", ZStackUtils.toF2CDiskStatus("IN_USE"));
        assertEquals("available", ZStackUtils.toF2CDiskStatus("Available"));
        assertEquals("unknown", ZStackUtils.toF2CDiskStatus("Ready"));

        VolumeSnapshotInventory inventorySnapshot = new VolumeSnapshotInventory();
        inventorySnapshot.uuid = "snap-1";
        inventorySnapshot.status = "Ready";
        inventorySnapshot.createDate = CREATED;
        F2CSnapshot snapshot = ZStackUtils.toF2CSnapshot(inventorySnapshot);
        assertEquals("snap-1", snapshot.snapshotId);
        // The snapshot's status is copied as its state, and its createTime stays in milliseconds.
        assertEquals("Ready", snapshot.state);
        assertEquals(CREATED.getTime(), snapshot.createTime);
    }

    @Test
    void alarmsAndEventsAreMapped() {
        AlarmInventory inventory = new AlarmInventory();
        inventory.uuid = "alarm-1";
        inventory.namespace = "ZStack/VM";
        inventory.metricName = "CPUUsedUtilization";
        inventory.status = AlarmStatus.Alarm;
        inventory.createDate = CREATED;
        F2CAlarm alarm = ZStackUtils.toF2CAlarm(inventory);
        // The namespace "ZStack/VM" selects the VM entity type, and the level is the AlarmStatus
        // name.
        assertEquals(F2CEntityType.VM, alarm.resourceType);
        assertEquals("Alarm", alarm.level);
        // resourceId receives the metric name, not the alarm's uuid.
        assertEquals("CPUUsedUtilization", alarm.resourceId);

        EventData data = new EventData();
        data.namespace = "ZStack/Host";
        data.name = "HostDisconnected";
        data.emergencyLevel = EmergencyLevel.Important;
        data.time = 1790000000000L;
        data.labels = Collections.singletonMap("HostUuid", "host-1");
        F2CEvent event = ZStackUtils.toF2CEvent(data);
        // The event type is the namespace part after "ZStack/", and the level is the
        // EmergencyLevel name.
        assertEquals("Host", event.eventType);
        assertEquals("Important", event.level);
        // The message is the event name, then the labels as JSON inside square brackets.
        assertEquals("HostDisconnected [{\"HostUuid\":\"host-1\"}]", event.message);
    }
}
