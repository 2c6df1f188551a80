/*
 * Holds a dated health report as a list of HealthSample entries, each a wide set of optional
 * metrics and timed sample lists filled from device data. A HealthSample also gathers raw packets:
 * the first packet added sets its protocol version, payload type and payload size from fixed
 * header bytes, and later packets are appended unread. The sample types are non-static inner
 * classes, so each is created through an existing HealthSample, and a HealthSample through a
 * HealthReport, for example sample.new StepSample(time, steps).
 */
package com.obvelio.fundo.bean;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthReport extends DatedRecord {
    /**
     * Every metric is a nullable box, so null means not reported, which stays distinct from a real
     * reading of zero.
     */
    public class HealthSample {
        @Nullable
        public Long stepCount;
        @Nullable
        public Long distance;
        @Nullable
        public Long calories;
        @Nullable
        public Long activeMinutes;
        @Nullable
        public Long sleepMinutes;
        @Nullable
        public Long deepSleepMinutes;
        @Nullable
        public Long lightSleepMinutes;
        @Nullable
        public List<Location> locations;
        /**
         * The Count fields are stored apart from their matching lists; nothing here derives one
         * from the other, so code that fills them must keep each count in line with its list.
         */
        @Nullable
        public Long locationCount;
        @Nullable
        public List<HeartRateSample> heartRateSamples;
        @Nullable
        public Long heartRateCount;
        @Nullable
        public List<GpsPoint> gpsPoints;
        @Nullable
        public Long gpsPointCount;
        @Nullable
        public List<StressSample> stressSamples;
        @Nullable
        public Long stressSampleCount;
        @Nullable
        public List<Spo2Sample> spo2Samples;
        @Nullable
        public Long spo2Count;
        @Nullable
        public List<SleepSummary> sleepSummaries;
        @Nullable
        public Long sleepSummaryCount;
        @Nullable
        public List<SleepPeriod> sleepPeriods;
        @Nullable
        public Long sleepPeriodCount;
        @Nullable
        public List<StepSample> stepSamples;
        @Nullable
        public Long stepSampleCount;
        @Nullable
        public List<BreathSample> breathSamples;
        @Nullable
        public Long breathSampleCount;
        @Nullable
        public List<TemperatureSample> temperatureSamples;

        /**
         * These scalar summaries sit beside the sample lists and are not computed from them in
         * this class.
         */
        @Nullable
        public Long restingHeartRate;
        @Nullable
        public Long bloodOxygenAvg;
        @Nullable
        public Long respiratoryRate;
        @Nullable
        public Long skinTemperature;
        @Nullable
        public Long altitude;
        @Nullable
        public Long cadence;
        @Nullable
        public Double vo2Max;
        @Nullable
        public Double hrv;
        @Nullable
        public Double stressAvg;
        @Nullable
        public Double weight;
        @Nullable
        public Double height;
        @Nullable
        public Double bmi;
        @Nullable
        public Double bodyFat;
        @Nullable
        public Double muscleMass;

        @Nullable
        public Double temperature;
        @Nullable
        public Double pressure;
        @Nullable
        public Double stepLength;

        @Nullable
        public Double maxHeartRate;
        @Nullable
        public Double minHeartRate;
        @Nullable
        public Long avgHeartRate;

        public class TemperatureSample {
            @Nullable
            public Date time; @Nullable
            public Double temperature;
            public TemperatureSample(@Nullable Date time, @Nullable Double temperature) { this.time = time; this.temperature = temperature; }
        }
        public class BreathSample {
            @Nullable
            public Date time; @Nullable
            public Long breathRate;
            public BreathSample(@Nullable Date time, @Nullable Long breathRate) { this.time = time; this.breathRate = breathRate; }
        }
        public class StepSample {
            @Nullable
            public Date time; @Nullable
            public Long steps;
            public StepSample(@Nullable Date time, @Nullable Long steps) { this.time = time; this.steps = steps; }
        }
        public class SleepPeriod {
            @Nullable
            public Date startTime; @Nullable
            public Long duration;
            public SleepPeriod(@Nullable Date startTime, @Nullable Long duration) { this.startTime = startTime; this.duration = duration; }
        }
        public class SleepSummary {
            @Nullable
            public Date date; @Nullable
            public Long totalMinutes; @Nullable
            public Long deepMinutes; @Nullable
            public Long lightMinutes; @Nullable
            public Long awakeMinutes; @Nullable
            public Long remMinutes; @Nullable
            public Long score;
            public SleepSummary(@Nullable Date date) { this.date = date; }
        }
        public class Spo2Sample {
            @Nullable
            public Date time; @Nullable
            public Integer spo2;
            public Spo2Sample(@Nullable Date time, @Nullable Integer spo2) { this.time = time; this.spo2 = spo2; }
        }
        public class StressSample {
            @Nullable
            public Date time; @Nullable
            public Long intervalMs; @Nullable
            public Double stress;
            public StressSample(@Nullable Date time, @Nullable Long intervalMs, @Nullable Double stress) {
                this.time = time; this.intervalMs = intervalMs; this.stress = stress;
            }
        }
        public class GpsPoint {
            @Nullable
            public Date time; @Nullable
            public android.location.Location location; @Nullable
            public Long distance;
            public GpsPoint(@Nullable Date time, @Nullable android.location.Location location, @Nullable Long distance) {
                this.time = time; this.location = location; this.distance = distance;
            }
        }
        @Nullable
        public Date recordDate;
        @Nullable
        public Integer type;
        @Nullable
        public Date endDate;
        @Nullable
        public Integer mode;
        @Nullable
        public Integer status;
        @Nullable
        public Date updateDate;
        @Nullable
        public Long sportType;
        public class HeartRateSample {
            @Nullable
            public Date time; @Nullable
            public Double heartRate;
            public HeartRateSample(@Nullable Date time, @Nullable Double heartRate) { this.time = time; this.heartRate = heartRate; }
        }

        /**
         * Set only by the index-taking constructors; the no-argument constructor leaves index at 0
         * and startDate null.
         */
        public int index;
        @NonNull
        public Date startDate;
        // package 中的数据包类型
        private int payloadType;
        // package 的大小
        private int payloadSize;
        // protocol version
        private int protocolVersion;

        /**
         * Raw packets in arrival order; getPackets returns this same list, not a copy, so callers
         * can read or change it directly.
         */
        private List<byte[]> packets = new ArrayList<byte[]>();

        public HealthSample() {
        }

        public List<byte[]> getPackets() {
            return packets;
        }

        /**
         * Delegates first and then sets payloadType, but the first addPacket call later overwrites
         * that value from the packet header.
         */
        public HealthSample(int datTypeFlg, int index, @NonNull Date startTime) {
            this(index, startTime);
            payloadType  = datTypeFlg;
        }

        /**
         * The first packet must be at least 11 bytes long, since bytes 6, 7, 8 and 10 are read,
         * and shorter input throws ArrayIndexOutOfBoundsException; later packets are never
         * inspected, so they cannot change these values.
         */
        public void addPacket(byte[] data) {
            if (packets.isEmpty()) {
                // 如果是第一个 packet 则需要顺便记录协议版本 / 包大小 / 包类型
                protocolVersion = (int)(data[8] & 0xff);
                payloadType = (int)(data[10] & 0xff);
                // Bytes 6 and 7 form a big-endian 16-bit size: 0x01 then 0x20 give 256 + 32 = 288,
                // and the 0xff masks stop a negative byte from sign-extending.
                payloadSize = (int)((data[6]&0xff) << 8 | (data[7]&0xff));
            }
            packets.add(data);
        }

        public HealthSample(int index, @NonNull Date startTime) {
            this.index = index;
            this.startDate= startTime;
        }

        /**
         * These getters return 0 until the first packet arrives, except payloadType, which the
         * three-argument constructor may set earlier.
         */
        public int getProtocolVersion() {
            return protocolVersion;
        }

        public int getPayloadType() {
            return payloadType;
        }

        public int getPayloadSize() {
            return payloadSize;
        }
    }

    public List<HealthSample> samples = new ArrayList<>();
}
