/*
 * Decodes a device firmware report: it keeps the raw packed version, chip code, platform code and
 * protocol string, and derives a dotted version text and a chip name once, in the constructor.
 */
package com.obvelio.fundo.bean;

public class FirmwareInfo {

    public final int packedVersion;
    public final int chipType;
    public final int platformCode;
    public final String protocolVersion;

    public final String version;
    public final String braceletTypeName;

    public FirmwareInfo(int packedVersion, int chipType, int platformCode, String protocolVersion) {
        this.packedVersion = packedVersion;
        this.chipType = chipType;
        this.platformCode = platformCode;
        this.protocolVersion = protocolVersion;

        // Only the low three bytes are used: 0x010203 gives "1.2.3", and the top byte of
        // 0x05010203 is dropped, giving the same text.
        int major = (packedVersion >> 16) & 0xFF;
        int minor = (packedVersion >> 8) & 0xFF;
        int patch = packedVersion & 0xFF;
        StringBuilder builder = new StringBuilder();
        builder.append(major).append(".").append(minor).append(".").append(patch);
        this.version = builder.toString();

        String name;
        // Codes 0 through 7 map to fixed chip names; any other code, negatives included, yields
        // "unknown".
        switch (chipType) {
            case 0:
                name = "Nordic";
                break;
            case 1:
                name = "Dialog";
                break;
            case 2:
                name = "MTK";
                break;
            case 3:
                name = "Android";
                break;
            case 4:
                name = "Beken";
                break;
            case 5:
                name = "Pixart";
                break;
            case 6:
                name = "Realtek";
                break;
            case 7:
                name = "OnMicro";
                break;
            default:
                name = "unknown";
                break;
        }
        this.braceletTypeName = name;
    }

    @Override
    public String toString() {
        // Prints the derived name and version text instead of the raw chipType and packedVersion.
        return "FirmwareInfo{" +
                "braceletTypeName='" + braceletTypeName + '\'' +
                ", platformCode=" + platformCode +
                ", version='" + version + '\'' +
                ", protocolVersion='" + protocolVersion + '\'' +
                '}';
    }
}
