/*
 * Turns a stream of device packets into HealthReport.HealthSample records, choosing a decoder in
 * parsePacket from each packet's type and subtype. Decoders append finished samples to the shared
 * records list. A sample that needs more packets is held in pendingRecord, and subtype 0xBA
 * packets are buffered in packets and decoded together once their transfer ends. flushIfNewSession
 * runs first in every decoder, so held or buffered data from a different subtype or sequence is
 * completed before the new packet is read. A null result means nothing is ready yet; parsePacket
 * hands out a non-empty list and starts a new one, and takeRecords forces out everything still
 * held.
 */
package com.obvelio.fundo.request;

import android.util.Log;

import androidx.annotation.NonNull;

import com.obvelio.fundo.bean.HealthReport;
import com.valbelia.bluetooth.pkt.FunDo;
import com.valbelia.bluetooth.utils.ByteSwapUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordParser {
	private final static String TAG = "j";

	/**
	 * Only reported back by getType; each packet's own type and subtype choose the decoder.
	 */
	private final int type;
	/**
	 * Owner of every sample built here; samples are created as inner instances through device.new
	 * HealthSample().
	 */
	@NonNull
	private HealthReport device;

	/**
	 * Samples completed and not yet handed out; every decoder appends here, and once a non-empty
	 * list is returned by parsePacket or takeRecords a new list replaces it, so the returned list
	 * is no longer written to by this parser.
	 */
	@NonNull
	private List<HealthReport.HealthSample> records = new ArrayList<>();
	/**
	 * Subtype 0xBA packets of one split transfer in arrival order, waiting to be joined by
	 * parseBufferedPackets; the first element identifies the transfer for flushIfNewSession.
	 */
	private List<FunDo.FunDoPkt> packets = new ArrayList<>();

	/**
	 * A sample whose header has been read but which still expects entries from later packets; it
	 * moves into records when complete or when a flush forces it out.
	 */
	private HealthReport.HealthSample pendingRecord;

	public RecordParser(int type, @NonNull HealthReport device) {
		this.type = type;
		this.device = device;
	}

	private HealthReport.HealthSample parseBufferedPackets() {
		// Two passes: size the joined buffer, then copy each payload behind the previous one, e.g.
		// payloads of 20, 20 and 9 bytes become one 49-byte array with the second payload starting
		// at offset 20.
		int bufferSize = 0;
		for (FunDo.FunDoPkt pkt : packets) {
			bufferSize += pkt.getPayload().length;
		}

		byte[] data = new byte[bufferSize];
		int offset = 0;
		for (int i = 0; i < packets.size(); i++) {
			byte[] payload = packets.get(i).getPayload();
			System.arraycopy(payload, 0, data, offset, payload.length);
			offset += payload.length;
		}

		// Any exception while decoding, such as reading past the end of a truncated buffer, is
		// logged and becomes null, so callers add nothing.
		try {
			return parseRecords(data);
		} catch (Exception e) {
			Log.w(TAG, "parse 0ABA", e);
			return null;
		}
	}

	private HealthReport.HealthSample parseRecords(byte[] data) {
		if (data.length <= 0)
			return null;

		int offset = 0;
		int version = -1;
		// One sample collects every entry of the buffer; the raw bytes of all buffered packets are
		// attached before decoding, so they are kept on the sample even if a later entry fails.
		HealthReport.HealthSample record = device.new HealthSample();

		for (int i = 0; i < packets.size(); i++) {
			FunDo.FunDoPkt pkt = packets.get(i);
			record.addPacket(pkt.toBytes());
		}

		// version stays -1 until an 0xaa entry is seen; until version 2, entries have a one-byte
		// header and each case works out its own size from its content, and from version 2 the
		// size is the 16-bit length after the id.
		while (offset < data.length) {
			// entry: id byte, 16-bit length from version 2 on, then payload
			int start = offset;
			int headerSize = 1;
			int dataSize = 0;
			int id = data[offset++] & 0xff;
			if (version >= 2) {
				dataSize = ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
				offset += 2;
				headerSize = 3;
			}

			switch (id) {
				case 0xaa: {
					// The header entry sets the version for all later entries; versions 0 and 1
					// have fixed body sizes, and later versions carry a 16-bit length right after
					// the version byte, giving a 4-byte header.
					version = data[offset++] & 0xff;

					headerSize = 2;
					switch (version) {
						case 0:
							// 56 bytes is exactly the fields read below up to spo2Count: 1 + 6 +
							// 4×4 + 3 + 6×2 + 2×2 + 4 + 2×2 + 4 + 2 = 56, so the next entry starts
							// at start + 2 + 56.
							dataSize = 56;
							break;

						case 1:
							// Version 1 adds the two 4-byte counts read at the end of this case:
							// 56 + 8 = 64.
							dataSize = 64;
							break;

						default:
							if (data.length < 4) {
								Log.w(TAG, "parse 0ABA: invalid length");
								return null;
							}

							dataSize = ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
							headerSize = 4;
					}
					if (data.length < headerSize + dataSize) {
						Log.w(TAG, "parse 0ABA: invalid length");
						return null;
					}

					// Reading restarts right after the header, whatever its size, so the body
					// layout is the same for every version.
					offset = start + headerSize;
					record.index = data[offset++] & 0xff;
					record.startDate = DataUtils.bytesToCalendar(data, offset).getTime();
					offset += 6;
					record.timestamp = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
					offset += 4;
					record.temperature = (double) ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
					offset += 4;
					record.pressure = (double) ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
					offset += 4;
					record.sportType = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
					offset += 4;
					// For index 0x12 the same raw value is also stored as activeMinutes; the
					// following index checks copy later raw fields the same way.
					if (record.index == 0x12)
						record.activeMinutes = record.sportType;
					record.type = data[offset++] & 0xff;
					record.mode = data[offset++] & 0xff;
					record.status = data[offset++] & 0xff;
					record.restingHeartRate = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
					offset += 2;
					if (record.index == 0x12)
						record.calories = record.restingHeartRate;
					record.bloodOxygenAvg = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
					offset += 2;
					if (record.index == 0x12)
						record.sleepMinutes = record.bloodOxygenAvg;
					record.respiratoryRate = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
					offset += 2;
					if (record.index == 0x12)
						record.deepSleepMinutes = record.respiratoryRate;
					record.skinTemperature = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
					offset += 2;
					record.altitude = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
					offset += 2;
					record.cadence = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
					offset += 2;
					// Signed 16-bit values in tenths, e.g. a raw 750 gives 75.0.
					record.maxHeartRate = (double) ByteSwapUtils.BigEndian.readShortAtOffset(data, offset) / 10;
					offset += 2;
					record.minHeartRate = (double) ByteSwapUtils.BigEndian.readShortAtOffset(data, offset) / 10;
					offset += 2;
					record.lightSleepMinutes = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
					offset += 4;
					record.heartRateCount = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
					offset += 2;
					record.gpsPointCount = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
					offset += 2;
					record.stressSampleCount = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
					offset += 4;
					record.spo2Count = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
					offset += 2;

					// The two extra 4-byte counts exist only from version 1 on, matching its
					// 64-byte size.
					if (version >= 1) {
						record.sleepPeriodCount = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;
						record.stepSampleCount = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;
					}

					break;
				}

				case 0xb0: {
					long baseTime;
					int count;
					// From version 2, the body's first 4 bytes are a base time for
					// DataUtils.fromEpochSeconds and the rest is 11-byte samples, e.g. a length of
					// 37 gives (37 - 4) / 11 = 3; a length of 4 or less yields none. Until version
					// 2, a count byte and base time lead, and dataSize is rebuilt from the count
					// so the final offset step skips the whole entry, e.g. count 3 gives 1 + 4 +
					// 33 = 38.
					if (version >= 2) { // GPS缓存
						baseTime = 0;
						count = 0;
						if (dataSize > 4) {
							baseTime = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
							offset += 4;
							count = (dataSize - 4) / 11;
						}
					} else {
						count = data[offset++] & 0xff;
						baseTime = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;
						dataSize = 1 + 4 + count * 11;
					}

					if (count <= 0)
						break;

					Calendar startDate = DataUtils.fromEpochSeconds(baseTime);
					Calendar date;

					// Each 11-byte sample is an unsigned second offset, two signed 32-bit
					// coordinates divided by 1,000,000 (31230416 gives 31.230416) and a 16-bit
					// value in tenths used both for the location and for a heart-rate sample.
					for (int i = 0; i < count; i++) {
						date = startDate;
						int delta = data[offset++] & 0xff;
						double latitude = (double)ByteSwapUtils.BigEndian.readInt(data, offset) / 1000000;
						offset += 4;
						double longitude = (double)ByteSwapUtils.BigEndian.readInt(data, offset) / 1000000;
						offset += 4;
						double heatRate = (double)ByteSwapUtils.BigEndian.readShortAtOffset(data, offset) / 10;
						offset += 2;

						date.add(Calendar.SECOND, delta);
						if (record.locations == null)
							record.locations = new ArrayList<>();
						record.locations.add(DataUtils.createLocation(date, latitude, longitude, heatRate));
						if (record.heartRateSamples == null)
							record.heartRateSamples = new ArrayList<>();
						record.heartRateSamples.add(record.new HeartRateSample(date.getTime(), heatRate));
					}
					break;
				}

				case 0xb1: {
					// GPS缓存
					int count;
					if (version >= 2) {
						// 16-byte points: 4-byte time, two 32-bit coordinates and a 4-byte speed.
						// From version 2 the count is the length less 4, divided by 16; until
						// version 2 the count byte and the four bytes after it are stepped over,
						// so dataSize is 1 + 4 + 16 × count.
						count = (dataSize - 4) / 16;
					} else {
						count = data[offset] & 0xff;
						offset += 5;
						dataSize = 1 + 4 + 16 * count;
					}

					if (count <= 0)
						break;

					long timestamp;
					double latitude;
					double longitude;
					long speed;

					for (int i = 0; i < count; i++) {
						timestamp = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;
						latitude = (double)ByteSwapUtils.BigEndian.readInt(data, offset) / 1000000;
						offset += 4;
						longitude = (double)ByteSwapUtils.BigEndian.readInt(data, offset) / 1000000;
						offset += 4;
						speed = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;

						Calendar date = DataUtils.fromEpochSeconds(timestamp);
						if (record.gpsPoints == null)
							record.gpsPoints = new ArrayList<>();
						record.gpsPoints.add(record.new GpsPoint(date.getTime(), DataUtils.createLocation(date, latitude, longitude), speed));
					}
					break;
				}

				case 0xb2: {
					// 压力缓存
					int count;
					long baseTime;
					// Same base-time-plus-offsets layout as 0xb0, but with 9-byte samples: an
					// offset byte, a 4-byte mode and a 4-byte value.
					if (version >= 2) {
						baseTime = 0;
						count = 0;
						if (dataSize > 4) {
							baseTime = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
							offset += 4;
							count = (dataSize - 4) / 9;
						}
					} else {
						count = data[offset++] & 0xff;
						baseTime = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;
						dataSize = 1 + 4 + 9 * count;
					}

					if (count <= 0)
						break;

					Calendar startDate = DataUtils.fromEpochSeconds(baseTime);
					Calendar date;

					for (int i = 0; i < count; i++) {
						date = startDate;
						int delta = data[offset++] & 0xff;
						long samplingMode = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;
						long pressure = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;

						date.add(Calendar.SECOND, delta);
						if (record.stressSamples == null)
							record.stressSamples = new ArrayList<>();
						record.stressSamples.add(record.new StressSample(date.getTime(), samplingMode, (double)pressure * 1.0));
					}
					break;
				}

				case 0xb3: {
					// 血氧缓存
					int count;
					long baseTime;
					// 2-byte samples of a second offset and one unsigned byte, e.g. a version-2
					// length of 10 gives (10 - 4) / 2 = 3 samples.
					if (version >= 2) {
						baseTime = 0;
						count = 0;
						if (dataSize > 4) {
							baseTime = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
							offset += 4;
							count = (dataSize - 4) / 2;
						}
					} else {
						count = data[offset++] & 0xff;
						baseTime = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;
						dataSize = 1 + 4 + 2 * count;
					}

					if (count <= 0)
						break;

					Calendar startDate = DataUtils.fromEpochSeconds(baseTime);
					Calendar date;

					for (int i = 0; i < count; i++) {
						date = startDate;
						int delta = data[offset++] & 0xff;
						int spo2 = data[offset++] & 0xff;
						date.add(Calendar.SECOND, delta);
						if (record.spo2Samples == null)
							record.spo2Samples = new ArrayList<>();
						record.spo2Samples.add(record.new Spo2Sample(date.getTime(), spo2));
					}
					break;
				}

				case 0xb4: {
					// 缓存睡眠数据
					int count;
					// 14-byte summaries of a 4-byte time and five unsigned 16-bit minute counts.
					// From version 2 the whole length is divided by 14, with no base time taken
					// off; until version 2 the count byte and the four bytes after it are stepped
					// over.
					if (version >= 2) {
						count = dataSize / 14;
					} else {
						count = data[offset] & 0xff;
						offset += 5;
						dataSize = 1 + 4 + 14 * count;
					}

					if (count <= 0)
						break;

					long timestamp;
					long totalMinutes;
					long deepMinutes;
					int lightMinutes;
					int awakeMinutes;
					long remMinutes;

					while (count-- > 0) {
						timestamp = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;
						totalMinutes = ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
						offset += 2;
						deepMinutes = ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
						offset += 2;
						lightMinutes = ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
						offset += 2;
						awakeMinutes = ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
						offset += 2;
						remMinutes = ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
						offset += 2;

						Calendar date = DataUtils.fromEpochSeconds(timestamp);
						HealthReport.HealthSample.SleepSummary summary = record.new SleepSummary(date.getTime());
						summary.totalMinutes = totalMinutes;
						summary.deepMinutes = deepMinutes;
						summary.lightMinutes = (long) lightMinutes;
						summary.awakeMinutes = (long) awakeMinutes;
						summary.remMinutes = remMinutes;
						if (record.sleepSummaries == null)
							record.sleepSummaries = new ArrayList<>();
						record.sleepSummaries.add(summary);
					}
					break;
				}

				case 0xb5: {
					int count;
					long baseTime;
					// Sample counts assume 3 bytes per sample, both from the length field and in
					// the legacy dataSize; each value is read as an unsigned 16-bit number.
					if (version >= 2) {
						baseTime = 0;
						count = 0;
						if (dataSize > 4) {
							baseTime = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
							offset += 4;
							count = (dataSize - 4) / 3;
						}
					} else {
						count = data[offset++] & 0xff;
						baseTime = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;
						dataSize = 1 + 4 + 3 * count;
					}

					if (count <= 0)
						break;

					Calendar startDate = DataUtils.fromEpochSeconds(baseTime);
					Calendar date;

					for (int i = 0; i < count; i++) {
						date = startDate;
						int delta = data[offset++] & 0xff;
						long stepCount = ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
						offset += 3;

						date.add(Calendar.SECOND, delta);
						if (record.stepSamples == null)
							record.stepSamples = new ArrayList<>();
						record.stepSamples.add(record.new StepSample(date.getTime(), stepCount));
					}
					break;
				}

				case 0xb6: {
					int count;
					long baseTime;
					// Same layout as 0xb5, filling breathSamples instead.
					if (version >= 2) {
						baseTime = 0;
						count = 0;
						if (dataSize > 4) {
							baseTime = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
							offset += 4;
							count = (dataSize - 4) / 3;
						}
					} else {
						count = data[offset++] & 0xff;
						baseTime = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;
						dataSize = 1 + 4 + 3 * count;
					}

					if (count <= 0)
						break;

					Calendar startDate = DataUtils.fromEpochSeconds(baseTime);
					Calendar date;

					for (int i = 0; i < count; i++) {
						date = startDate;
						int delta = data[offset++] & 0xff;
						long breathCount = ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
						offset += 3;

						date.add(Calendar.SECOND, delta);
						if (record.breathSamples == null)
							record.breathSamples = new ArrayList<>();
						record.breathSamples.add(record.new BreathSample(date.getTime(), breathCount));
					}
					break;
				}

				case 0xb7: {
					long sleepStart;
					int sleepDuration;
					long battery;
					int statusValue;

					// Until version 2, dataSize is still 0 here, so this entry is passed over with
					// only its id byte consumed.
					if (dataSize > 0) {
						sleepStart = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;
						sleepDuration = data[offset++] & 0xff;
						battery = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
						offset += 4;
						statusValue = data[offset] & 0xff;

						// Type and status from the 0xaa header take precedence; these bytes only
						// fill them when they are absent.
						if (record.type == null)
							record.type = sleepDuration;
						record.endDate = DataUtils.fromEpochSeconds(sleepStart).getTime();
						if (record.status == null)
							record.status = statusValue;
						record.updateDate = DataUtils.fromEpochSeconds(battery).getTime();
					}
					break;
				}

				default: {
					// From version 2 an unknown entry can be skipped by its length field, so it is
					// only logged; until version 2 its size cannot be known, so the whole buffer
					// is rejected.
					String message = String.format("parse 0ABA: invalid data id 0x%02x", id);
					if (version >= 2)
						Log.i(TAG, message);
					else {
						Log.w(TAG, message);
						return null;
					}
				}
			}

			// The next entry position comes from the header and declared size, not from how far
			// the case read, so bytes a case leaves unread are skipped.
			offset = start + headerSize + dataSize;
		}

		return record;
	}

	/**
	 * Continues pendingRecord from offset: spo2Count 3-byte sleep entries, then sleepSummaryCount
	 * 4-byte period values. Running out of bytes completes the record and returns the list;
	 * reading every entry returns null and leaves the record pending until a later flush.
	 */
	private List<HealthReport.HealthSample> parseExtras(byte[] data, int offset) {
		if (pendingRecord != null) {
			if (pendingRecord.spo2Count != null) {
				for (int i = 0; i < pendingRecord.spo2Count; i++) {
					if (data.length - offset < 3) {
						records.add(pendingRecord);
						pendingRecord = null;
						return records;
					}

					if (pendingRecord.sleepSummaries == null)
						pendingRecord.sleepSummaries = new ArrayList<>();

					int id = data[offset++] & 0xff;
					long value = ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
					offset += 2;

					HealthReport.HealthSample.SleepSummary summary;
					// The last summary is reused until an entry targets a field it already has,
					// which opens a new summary; e.g. ids 0, 1, 0 fill total and deep minutes of
					// one summary, then total minutes of a second.
					if (pendingRecord.sleepSummaries.isEmpty()) {
						summary = pendingRecord.new SleepSummary(null);
						pendingRecord.sleepSummaries.add(summary);
					} else
						summary = (HealthReport.HealthSample.SleepSummary) android.support.v4.media.a_2.f(pendingRecord.sleepSummaries, 1);

					switch (id) {
						case 0:
							if (summary.totalMinutes != null) {
								summary = pendingRecord.new SleepSummary(null);
								pendingRecord.sleepSummaries.add(summary);
							}
							summary.totalMinutes = value;
							break;
						case 1:
							if (summary.deepMinutes != null) {
								summary = pendingRecord.new SleepSummary(null);
								pendingRecord.sleepSummaries.add(summary);
							}
							summary.deepMinutes = value;
							break;
						case 2:
							if (summary.lightMinutes != null) {
								summary = pendingRecord.new SleepSummary(null);
								pendingRecord.sleepSummaries.add(summary);
							}
							summary.lightMinutes = value;
							break;
						case 3:
							if (summary.awakeMinutes != null) {
								summary = pendingRecord.new SleepSummary(null);
								pendingRecord.sleepSummaries.add(summary);
							}
							summary.awakeMinutes = value;
							break;
						case 4:
							if (summary.remMinutes != null) {
								summary = pendingRecord.new SleepSummary(null);
								pendingRecord.sleepSummaries.add(summary);
							}
							summary.remMinutes = value;
							break;
						// Any id above 4 is stored as the score.
						default:
							if (summary.score != null) {
								summary = pendingRecord.new SleepSummary(null);
								pendingRecord.sleepSummaries.add(summary);
							}
							summary.score = value;
					}
				}
			}

			if (pendingRecord.sleepSummaryCount != null) {
				for (int i = 0; i < pendingRecord.sleepSummaryCount; i++) {
					// Period values are 4 bytes each, so fewer than four remaining bytes ends the
					// record.
					if (data.length - offset < 4) {
						records.add(pendingRecord);
						pendingRecord = null;
						return records;
					} else {
						if (pendingRecord.sleepPeriods == null)
							pendingRecord.sleepPeriods = new ArrayList<>();
						pendingRecord.sleepPeriods.add(pendingRecord.new SleepPeriodEntry(null, ByteSwapUtils.BigEndian.readLongAtOffset(data, offset)));
						offset += 4;
					}
				}
			}
		}

		return null;
	}

	/**
	 * A payload that is not a multiple of 16 bytes is a sample header with optional 16-byte
	 * location entries; a multiple of 16 either continues the pending sample or holds standalone
	 * 16-byte short records.
	 */
	private List<HealthReport.HealthSample> parseDetailPacket(FunDo.FunDoPkt pkt) {
		flushIfNewSession(pkt);

		byte[] data = pkt.getPayload();
		// An empty payload ends the transfer and finishes any pending sample.
		if (data.length <= 0) {
			if (pendingRecord != null) {
				records.add(pendingRecord);
				pendingRecord = null;
			}
			return records;
		}

		if (data.length % 16 != 0) {
			// Headers shorter than 49 bytes produce nothing.
			if (data.length < 49)
				return null;

			// A new header finishes the previous pending sample first.
			if (pendingRecord != null) {
				records.add(pendingRecord);
				pendingRecord = null;
			}

			int offset = 0;
			int index = data[offset++] & 0xff;
			Calendar timestamp = DataUtils.bytesToCalendar(data, offset);
			offset += 6;

			HealthReport.HealthSample record = device.new HealthSample(pkt.getSubType(), index, timestamp.getTime());
			record.addPacket(pkt.toBytes());
			record.timestamp = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
			offset += 4;
			record.temperature = (double) ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
			offset += 4;
			record.pressure = (double) ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
			offset += 4;
			record.sportType = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
			offset += 4;
			if (record.index == 0x12)
				record.activeMinutes = record.sportType;
			record.type = data[offset++] & 0xff;
			record.mode = data[offset++] & 0xff;
			record.status = data[offset++] & 0xff;
			record.restingHeartRate = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
			offset += 2;
			record.bloodOxygenAvg = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
			offset += 2;
			record.respiratoryRate = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
			offset += 2;
			record.skinTemperature = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
			offset += 2;
			record.altitude = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
			if (record.index == 0x12)
				record.sleepSummaryCount = record.altitude;
			offset += 2;
			record.cadence = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
			offset += 2;
			// lightSleepMinutes is the number of location entries the sample expects across this
			// packet and the ones after it.
			record.lightSleepMinutes = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
			record.locations = new ArrayList<>();
			record.heartRateSamples = new ArrayList<>();

			if (record.lightSleepMinutes > 0) {
				// Entries start after the 49-byte header, e.g. an 81-byte payload holds (81 - 49)
				// / 16 = 2 entries at offsets 49 and 65; each is a 6-byte date, a 16-bit value in
				// tenths and two 32-bit coordinates divided by 1,000,000.
				int recordCount = (data.length - 49) / 16;

				for (int i = 0; i < recordCount; i++) {
					// Stops before an entry that would run past the payload.
					if (i * 16 + 65 > data.length)
						break;
					Calendar sampleDate = DataUtils.bytesToCalendar(data, i * 16 + 49);
					double heartRate = (double) ByteSwapUtils.BigEndian.readShortAtOffset(data, i * 16 + 55) / 10;
					double latitude = (double)ByteSwapUtils.BigEndian.readInt(data, i * 16 + 57) / 1000000;
					double longitude = (double)ByteSwapUtils.BigEndian.readInt(data, i * 16 + 61) / 1000000;

					record.locations.add(DataUtils.createLocation(sampleDate, latitude, longitude, heartRate));
					if (record.heartRateSamples != null)
						record.heartRateSamples.add(record.new HeartRateSample(sampleDate.getTime(), heartRate));
				}

				// Fewer entries than expected: hold the sample and return null so continuation
				// packets can add the rest.
				if (record.locations.size() < record.lightSleepMinutes) {
					this.pendingRecord = record;
					return null;
				}
			}

			records.add(record);
			return records;
		} else {
			// Continuation packet: each 16-byte block adds one more location entry to the held
			// sample.
			if (pendingRecord != null && pendingRecord.lightSleepMinutes != null && pendingRecord.locations != null) {
				pendingRecord.addPacket(pkt.toBytes());
				int recordCount = data.length / 16;
				int offset = 0;
				while (recordCount-- > 0) {
					Calendar sampleDate = DataUtils.bytesToCalendar(data, offset);
					offset += 6;
					double heartRate = (double) ByteSwapUtils.BigEndian.readShortAtOffset(data, offset) / 10;
					offset += 2;
					double latitude = (double) ByteSwapUtils.BigEndian.readInt(data, offset) / 1000000;
					offset += 4;
					double longitude = (double) ByteSwapUtils.BigEndian.readInt(data, offset) / 1000000;
					offset += 4;

					pendingRecord.locations.add(DataUtils.createLocation(sampleDate, latitude, longitude, heartRate));
					if (pendingRecord.heartRateSamples != null)
						pendingRecord.heartRateSamples.add(pendingRecord.new HeartRateSample(sampleDate.getTime(), heartRate));
				}
				// Stays pending, with a null result, until the entry count exactly matches the
				// expected count.
				if (!pendingRecord.lightSleepMinutes.equals((long) pendingRecord.locations.size()))
					return null;
				records.add(pendingRecord);
				pendingRecord = null;
			} else {
				// Standalone short records: a 5-byte date, hour, minute, index byte, 4-byte value
				// and a little-endian float multiplied by 1000, 16 bytes in all.
				if (pendingRecord != null) {
					records.add(pendingRecord);
					pendingRecord = null;
				}
				int recordCount = data.length / 16;
				int offset = 0;
				while (recordCount-- > 0) {
					Calendar startDate = DataUtils.bytesToCalendar(data, offset, 5);
					offset += 5;
					int hour = data[offset++] & 0xff;
					int minute = data[offset++] & 0xff;

					Calendar recordDate = (Calendar) startDate.clone();
					recordDate.set(Calendar.HOUR_OF_DAY, hour);
					// An hour earlier than the start calendar's hour is taken as the next day,
					// e.g. start hour 23 and hour byte 1 give 01:mm on the following day.
					if (hour < startDate.get(Calendar.HOUR_OF_DAY))
						recordDate.add(Calendar.DAY_OF_MONTH, 1);
					recordDate.set(Calendar.MINUTE, minute);

					int index = data[offset++] & 0xff;
					HealthReport.HealthSample record = device.new HealthSample(pkt.getSubType(), index, startDate.getTime());
					record.addPacket(pkt.toBytes());
					record.recordDate = recordDate.getTime();
					record.sportType = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
					offset += 4;
					record.pressure = (double) Float.intBitsToFloat(ByteSwapUtils.LittleEndian.readInt(data, offset)) * 1000;
					offset += 4;

					records.add(record);
				}

				return records;
			}
		}
		return records;
	}

	/**
	 * Must run before a decoder reads a packet. A pending sample is finished when its protocol
	 * version is not 0x0A or its subtype or sequence no longer matches the packet. Buffered split
	 * packets are decoded and dropped when their first packet's type, subtype or sequence differs
	 * from the new one.
	 */
	private void flushIfNewSession(FunDo.FunDoPkt pkt) {
		if (pendingRecord != null
				&& (pendingRecord.getProtocolVersion() != 0x0A
					|| pendingRecord.getPayloadType() != pkt.getSubType()
					|| pendingRecord.getPayloadSize() != pkt.getSeq())
		) {
			records.add(pendingRecord);
			pendingRecord = null;
		}

		if (!packets.isEmpty()) {
			FunDo.FunDoPkt oldPkt = packets.get(0);
			if (oldPkt.getType() != 0x0A
					|| oldPkt.getSubType() != pkt.getSubType()
					|| oldPkt.getSeq() != pkt.getSeq()) {
				HealthReport.HealthSample record = parseBufferedPackets();
				if (record != null)
					records.add(record);
				packets.clear();
			}
		}
	}

	/**
	 * Each daily packet is self-contained, so any pending sample is finished first regardless of
	 * session.
	 */
	private List<HealthReport.HealthSample> parseDailyPacket(FunDo.FunDoPkt pkt) {
		flushIfNewSession(pkt);
		if (pendingRecord != null) {
			records.add(pendingRecord);
			pendingRecord = null;
		}

		byte[] data = pkt.getPayload();
		// An empty payload yields a fresh empty list rather than the shared one, so earlier
		// results stay queued.
		if (data.length == 0)
			return new ArrayList<>();

		try {
			// Fixed 32-byte header: 6-byte date, index, 4-byte value, little-endian float, 4-byte
			// value, little-endian float ×1000, two 16-bit values, three single bytes, then a
			// 16-bit count N.
			int offset = 0;
			Calendar recordDate = DataUtils.bytesToCalendar(data, offset);
			offset += 6;
			int index = data[offset++] & 0xff;
			HealthReport.HealthSample record = device.new HealthSample(pkt.getSubType(), index, recordDate.getTime());
			record.addPacket(pkt.toBytes());
			record.timestamp = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
			offset += 4;
			record.temperature = (double) Float.intBitsToFloat(ByteSwapUtils.LittleEndian.readInt(data, offset));
			offset += 4;
			record.sportType = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
			offset += 4;
			record.pressure = (double) Float.intBitsToFloat(ByteSwapUtils.LittleEndian.readInt(data, offset)) * 1000.0;
			offset += 4;
			record.distance = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
			offset += 2;
			record.stepCount = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
			offset += 2;
			record.weight = (double) (data[offset++] & 0xff);
			record.height = (double) (data[offset++] & 0xff);
			record.bmi = (double) (data[offset++] & 0xff);
			record.stressSampleCount = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
			// The one count N sizes the next block and is also stored as sleepPeriodCount and
			// breathSampleCount.
			record.sleepPeriodCount = record.stressSampleCount;
			record.breathSampleCount = record.stressSampleCount;
			offset += 2;

			// N 7-byte groups of an unsigned byte, an unsigned 16-bit value and a little-endian
			// float, e.g. N = 2 takes 14 bytes.
			for (int i = 0; i < record.stressSampleCount; i++) {
				int spo2Value = data[offset++] & 0xff;
				long stepValue = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
				offset += 2;
				double temperatureValue = (double) Float.intBitsToFloat(ByteSwapUtils.LittleEndian.readInt(data, offset));
				offset += 4;

				if (record.spo2Samples == null)
					record.spo2Samples = new ArrayList<>();
				record.spo2Samples.add(record.new Spo2Sample(null, spo2Value));
				if (record.stepSamples == null)
					record.stepSamples = new ArrayList<>();
				record.stepSamples.add(record.new StepSample(null, stepValue));
				if (record.temperatureSamples == null)
					record.temperatureSamples = new ArrayList<>();
				record.temperatureSamples.add(record.new TemperatureSample(null, temperatureValue));
			}

			// A second 16-bit count M, then M unsigned 16-bit values.
			record.stepSampleCount = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
			offset += 2;
			for (int i = 0; i < record.stepSampleCount; i++) {
				long breathValue = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
				offset += 2;

				if (record.breathSamples == null)
					record.breathSamples = new ArrayList<>();
				record.breathSamples.add(record.new BreathSample(null, breathValue));
			}

			// A third 16-bit count K, then K 10-byte location entries of two 32-bit coordinates
			// and a 16-bit value in tenths.
			record.lightSleepMinutes = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
			offset += 2;
			record.locationCount = record.lightSleepMinutes;

			for (int i = 0; i < record.lightSleepMinutes; i++) {
				double latitude = (double) ByteSwapUtils.BigEndian.readInt(data, offset) / 1000000.0;
				offset += 4;
				double longitude = (double) ByteSwapUtils.BigEndian.readInt(data, offset) / 1000000.0;
				offset += 4;
				double heartRate = (double) ByteSwapUtils.BigEndian.readShortAtOffset(data, offset) / 10.0;
				offset += 2;

				if (record.locations == null)
					record.locations = new ArrayList<>();
				record.locations.add(DataUtils.createLocation(null, longitude, latitude, heartRate));

				if (record.heartRateSamples == null)
					record.heartRateSamples = new ArrayList<>();
				record.heartRateSamples.add(record.new HeartRateSample(null, heartRate));
			}

			records.add(record);
		} catch (Throwable t) {
			Log.w(TAG, "parse 0771", t);
		}
		return records;
	}

	/**
	 * 18-byte records: 6-byte date, hour, minute, second, index, 4-byte value and a little-endian
	 * float ×1000; trailing bytes short of a full record are ignored, e.g. a 40-byte payload gives
	 * two records.
	 */
	private List<HealthReport.HealthSample> parseHourlyPacket(FunDo.FunDoPkt pkt) {
		flushIfNewSession(pkt);

		byte[] data = pkt.getPayload();
		if (data.length <= 0) {
			if (pendingRecord != null) {
				records.add(pendingRecord);
				pendingRecord = null;
			}
			return records;
		}

		int recordCount = data.length / 18;
		for (int i = 0; i < recordCount; i++) {
			int offset = i * 18;
			Calendar startDate = DataUtils.bytesToCalendar(data, offset, 6);
			offset += 6;
			int hour = data[offset++] & 0xff;
			int minute = data[offset++] & 0xff;
			int second = data[offset++] & 0xff;

			Calendar recordDate = (Calendar) startDate.clone();
			recordDate.set(Calendar.HOUR_OF_DAY, hour);
			if (hour < startDate.get(Calendar.HOUR_OF_DAY))
				recordDate.add(Calendar.DAY_OF_MONTH, 1);
			recordDate.set(Calendar.MINUTE, minute);
			recordDate.set(Calendar.SECOND, second);

			// The byte after the second field is used as the index.
			int index = data[offset++] & 0xff;
			HealthReport.HealthSample record = device.new HealthSample(pkt.getSubType(), index, startDate.getTime());
			record.addPacket(pkt.toBytes());
			record.recordDate = recordDate.getTime();
			record.sportType = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
			offset += 4;
			record.pressure = (double) Float.intBitsToFloat(ByteSwapUtils.LittleEndian.readInt(data, offset)) * 1000;

			records.add(record);
		}

		return records;
	}

	/**
	 * The first packet of a session carries a 34-byte header that creates pendingRecord; that
	 * packet and later packets of the same session then feed parseExtras.
	 */
	private List<HealthReport.HealthSample> parseSimplePacket(FunDo.FunDoPkt pkt) {
		flushIfNewSession(pkt);

		byte[] data = pkt.getPayload();
		if (data.length <= 0) {
			if (pendingRecord != null) {
				records.add(pendingRecord);
				pendingRecord = null;
			}

			return records;
		}

		int offset = 0;
		if (pendingRecord == null) {
			HealthReport.HealthSample record;
			try {
				byte type = data[offset++];
				Calendar timestamp = DataUtils.bytesToCalendar(data, offset);
				offset += 6;

				record = device.new HealthSample(pkt.getSubType(), (int)type, timestamp.getTime());
				record.addPacket(pkt.toBytes());
				record.timestamp = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
				offset += 4;
				record.pressure = (double) ByteSwapUtils.BigEndian.readLongAtOffset(data, offset) * 1000;
				offset += 4;
				record.calories = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
				offset += 2;
				record.sleepSummaryCount = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
				offset += 2;
				record.sleepMinutes = ByteSwapUtils.BigEndian.readLongAtOffset(data, offset);
				offset += 4;
				record.skinTemperature = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
				offset += 2;
				record.altitude = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
				offset += 2;
				record.cadence = (long) ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(data, offset);
				offset += 2;
				// spo2Count comes from readByteShort, and the offset then advances 5 bytes, so the
				// header ends at byte 34.
				record.spo2Count = (long) ByteSwapUtils.BigEndian.readByteShort(data, offset);
				offset += 5;
			} catch (Exception e) {
				Log.w(TAG, "parse 0AB6", e);
				return records;
			}

			pendingRecord = record;
			return parseExtras(data, offset);
		} else {
			return parseExtras(data, offset);
		}
	}

	/**
	 * A payload starting with 0xaa opens a new transfer, so packets buffered before it are decoded
	 * as their own sample first.
	 */
	private List<HealthReport.HealthSample> parseSplitPacket(FunDo.FunDoPkt pkt) {
		flushIfNewSession(pkt);

		byte[] data = pkt.getPayload();
		if (data.length > 0 && (data[0] & 0xff) == 0xaa) {
			HealthReport.HealthSample record = parseBufferedPackets();
			if (record != null)
				records.add(record);
			packets.clear();
		}

		packets.add(pkt);

		// An empty payload or a packet not flagged as multi-part ends the transfer, so everything
		// buffered, this packet included, is decoded now; otherwise null tells the caller to keep
		// feeding packets.
		if (data.length <= 0 || !pkt.isMultiPart()) {
			HealthReport.HealthSample record = parseBufferedPackets();
			if (record != null)
				records.add(record);
			packets.clear();

			return records;
		} else {
			return null;
		}
	}

	/**
	 * Only type 7 subtype 0x71 and type 0x0A subtypes 0xA5, 0xB6, 0xB7 and 0xBA are decoded; any
	 * other packet returns null and leaves state untouched.
	 */
	public List<HealthReport.HealthSample> parsePacket(FunDo.FunDoPkt pkt) {
		int type = pkt.getType();
		int subtype = pkt.getSubType();
		List<HealthReport.HealthSample> records = null;

		switch (type) {
			case 7:
				if (subtype == 0x71)
					records = parseDailyPacket(pkt);
				break;

			case 0xA:
				switch (subtype) {
					case 0xA5:
						records = parseDetailPacket(pkt);
						break;

					case 0xB6:
						records = parseSimplePacket(pkt);
						break;

					case 0xB7:
						records = parseHourlyPacket(pkt);
						break;

					case 0xBA:
						records = parseSplitPacket(pkt);
						break;
				}
				break;
		}
		// A non-empty result gives the list to the caller: a new list is started and any pending
		// sample is forgotten.
		if (records != null && !records.isEmpty()) {
			this.records = new ArrayList<>();
			pendingRecord = null;
		}
		return records;
	}

	public int getType() {
		return type;
	}

	/**
	 * Forces out everything held, the pending sample and buffered split packets alike, then
	 * returns the accumulated list and starts a new one.
	 */
	public List<HealthReport.HealthSample> takeRecords() {
		if (pendingRecord != null) {
			records.add(pendingRecord);
			pendingRecord = null;
		}
		if (!packets.isEmpty()) {
			HealthReport.HealthSample record = parseBufferedPackets();
			if (record != null)
				records.add(record);
			packets.clear();
		}
		List<HealthReport.HealthSample> retval = records;
		records = new ArrayList<>();
		return retval;
	}
}
