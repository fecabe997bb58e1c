/*
 * Holds a message as two Hashtables: a header of routing and control strings, and a data table of
 * payload values, with typed accessors over fixed keys. Routing helpers append to a
 * comma-separated rpath, count reroutes, and track retry timestamps and bounce details. The wrap
 * method, the map constructor and duplicate convert between the event and a single table keyed
 * "header" and "data". Both fields are Hashtables, so passing a null key or value to any put
 * method throws NullPointerException.
 */
package com.zoho.livechat.android.messaging.wms.common;

import com.zoho.livechat.android.messaging.wms.common.exception.WMSEventException;

import java.io.Serializable;
import java.util.Hashtable;

public class WmsEvent implements Serializable
{
	public Hashtable header;
	public Hashtable data;
	
	public WmsEvent()
	{
		header = new Hashtable();
		data = new Hashtable();
	}
	
	/**
	 * The map must hold Hashtables under "header" and "data"; a missing one leaves that field
	 * null, and later calls on it throw NullPointerException. The given tables are used directly,
	 * not copied.
	 */
	public WmsEvent(Hashtable event)
	{
		header = (Hashtable)event.get("header");
		data = (Hashtable)event.get("data");
	}
	
	public void setOpr(String opr)
	{
		header.put("opr", opr);
	}
	
	public void setRCV(String rcv)
	{
		header.put("rcv", rcv);
	}
	
	public String getHeader(String name)
	{
		return (String)header.get(name);
	}
	
	public void putHeader(String name, String value)
	{
		header.put(name, value);
	}
	
	public Object getData(String name)
	{
		return data.get(name);
	}
	
	public long getDataAsLong(String name)
	{
		// Throws NumberFormatException when the value is absent or not a decimal long, and
		// ClassCastException when it is not a String; "42" gives 42.
		Long lid = new Long(getDataAsString(name));
		return lid.longValue()  ;
	}
	
	public String getDataAsString(String name)
	{
		return (String)getData(name);
	}

	public void putData(String name, Object value)
	{
		data.put(name, value);
	}
	
	public String getOpr()
	{
		return (String)header.get("opr");
	}
	
	public boolean isTraceEnabled()
	{
		// The null check keeps the equals call below from throwing when the header was never set;
		// any value other than "true" counts as disabled.
		if(getHeader("tracelogging") == null)
		{
			return false;
		}
		return getHeader("tracelogging").equals("true");

	}
	
	public void enableTrace()
	{
		header.put("tracelogging","true");
	}
	
	public String getRPath()
	{
		return (String)header.get("rpath");
	}
	
	public String getRCV()
	{
		return (String)header.get("rcv");
	}
	
	public void updateRoute(String comp)
	{
		String route = (String)header.get("rpath");
		// A missing rpath makes length throw, and the catch starts the route with comp. With rpath
		// "a" and comp "b" this stores "a,b"; an empty rpath stores just "b".
		try
		{
			if(route.length ()>0)
				route = route + "," + comp;
			else
				route = comp;
		}
		catch (NullPointerException ne)
		{
			route = comp;
		}
		header.put("rpath", route);
		
	}
	
	public void addRKey(String nrkey)
	{
		String rkey = (String)header.get("rkey");
		// The first key is stored as is; later keys pass the current value through
		// CommonUtil.getHash, add the new key with an empty value and store CommonUtil.getString
		// of that table.
		if(rkey == null)
		{
			header.put("rkey", nrkey);
		}
		else
		{
			Hashtable rk = CommonUtil.getHash(rkey);
			rk.put(nrkey, "");
			String rkeys = CommonUtil.getString(rk);
			header.put("rkey", rkeys);
		}
	}
	
	public void clearRKey()
	{
		removeHeader("rkey");
	}
	
	public long getRetryDuration()
	{
		String hrtime = (String)header.get("retrytime");
		if(hrtime == null)
		{
			return 0;
		}
		// Milliseconds since updateRetryTime last stamped the header, e.g. stamped at 1000 and now
		// 1500 gives 500; 0 if never stamped.
		return System.currentTimeMillis() - Long.parseLong(hrtime);
	}
	
	public long getRetryTime()
	{
		String hrtime = (String)header.get("retrytime");
		if(hrtime == null)
		{
			return 0;
		}
		return Long.parseLong(hrtime);
	}
	
	public String getRKey()
	{
		return (String)header.get("rkey");
	}
	
	public void setRKey(String nrkey)
	{
		header.put("rkey", nrkey);
	}
	
	public Hashtable getBounceDetails()
	{
		// Reading removes the entry, so isBounced returns false afterwards and a second call
		// returns null.
		return (Hashtable)header.remove("bounce");
	}
	
	public void setBounceDetails(Hashtable hash)
	{
		header.put("bounce", hash);
	}
	
	public boolean isBounced()
	{
		return header.containsKey("bounce");
	}
	
	public void updateRetryTime()
	{
		header.put("retrytime", ""+System.currentTimeMillis());
	}
	
	public String toString()
	{
		return "header=" + header + " data=" + data;
	}
	
	public void reroute() throws WMSEventException
	{
		String rroute = (String)header.get("reroute");
		if(rroute == null)
		{
			rroute = "0";
		}
		// The header value goes from unset to 1, then to 2; the third call reaches 3 and throws
		// without storing, so at most two reroutes succeed. A non-numeric value throws
		// NumberFormatException.
		int route = Integer.valueOf(rroute).intValue();
		route += 1;
		if(route >= 3)
		{
			throw new WMSEventException("Max Reroute exceeded");
		}
		header.put("reroute", route+"");
	}
	
	public boolean isValidMessage()
	{
		// Checks the data table, not the header, and all three keys must be present.
		if(data.containsKey("opr") && data.containsKey("prd") && data.containsKey("msg"))
		{
			return true;
		}
		else
		{
			return false;
		}
	} 
	
	public Hashtable wrap()
	{
		// The returned table holds this event's own header and data tables, so changes made
		// through it change this event.
		Hashtable hash = new Hashtable();
		hash.put("header", header);
		hash.put("data", data);
		return hash;
	}
	
	// Deep copy by serializing the wrapped event and reading it back
	public WmsEvent duplicate()
	{
		String hstr = HttpDataWraper.getString(wrap()); 
		Hashtable hash = (Hashtable) HttpDataWraper.getObject(hstr);
		WmsEvent nevent = new WmsEvent(hash);
		return nevent;
	}
	
	public Hashtable getMessageObj()
	{
		return (Hashtable)HttpDataWraper.getObject(getMessage());
	}
	
	public String getMessage()
	{
		// Only those of prd, mtype, msg and mdsessions that are present are copied, so absent keys
		// are left out of the serialized string.
		Hashtable meta = new Hashtable();
		if(getData("prd") != null)
			meta.put("prd", getData("prd"));
		if(getData("mtype") != null)
			meta.put("mtype", getData("mtype"));
		if(getData("msg") != null)
			meta.put("msg", getData("msg"));
		if(getData("mdsessions") != null)
		{
			meta.put("mdsessions", getData("mdsessions"));
		}
		return HttpDataWraper.getString(meta);
	}
	
	public boolean isDataExists(String key)
	{
		return data.containsKey(key);
	}
	
	public Object removeHeader(String key)
	{
		return header.remove(key);
	}
	
	public Object removeData(String key)
	{
		return data.remove(key);
	}
	
}
