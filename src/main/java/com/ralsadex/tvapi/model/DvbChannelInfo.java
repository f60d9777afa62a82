/*
 * Adds the identifiers of a DVB service to the shared channel record: network, original network
 * and transport stream ids, audio and video PIDs, antenna type, service id and a mux info id.
 */
package com.ralsadex.tvapi.model;

public class DvbChannelInfo extends ChannelInfo{
    /**
     *!< networkId
     */
    protected short networkId;
    /**
     *!< original networkId
     */
    protected short originalNetworkId;
    /**
     *!< transport Stream Id
     */
    protected short transportStreamId;
    /**
     *!< pid value of audio
     */
    protected short audioPid;
    /**
     *!< pid value of video
     */
    protected short videoPid;
    /**
     *!< antenna type
     */
    protected byte antennaType;
    /**
     *!< service ID
     */
    public short serviceID;
    /**
     *!< MUX information id
     */
    protected int muxInfoId;

    /**
     * Both constructors delegate to ChannelInfo; this one sets only the database index and leaves
     * the DVB fields at 0.
     */
    public DvbChannelInfo(byte channelDBId) {
        super(channelDBId);
    }

    public DvbChannelInfo() {
        super();
    }

    public short getNetworkId() {return networkId;}
    public void setNetworkId(short networkId) {this.networkId = networkId;}
    public short getOriginalNetworkId() {return originalNetworkId;}
    public void setOriginalNetworkId(short originalNetworkId) {this.originalNetworkId = originalNetworkId;}
    public short getTransportStreamId() {return transportStreamId;}
    public void setTransportStreamId(short transportStreamId) {this.transportStreamId = transportStreamId;}
    public short getAudioPid() {return audioPid;}
    public void setAudioPid(short audioPid) {this.audioPid = audioPid;}
    public short getVideoPid() {return videoPid;}
    public void setVideoPid(short videoPid) {this.videoPid = videoPid;}
    public byte getAntennaType() {return antennaType;}
    public void setAntennaType(byte antennaType) {this.antennaType = antennaType;}
    public short getServiceID() {return serviceID;}
    public void setServiceID (short serviceId) {this.serviceID = serviceId;}
    public int getMuxInfoId() {return muxInfoId;}
    public void setMuxInfoId(int muxInfoId) {this.muxInfoId = muxInfoId;}
}
