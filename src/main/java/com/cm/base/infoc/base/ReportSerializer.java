/*
 * Turns event data into upload frames. A lazily created singleton parses a JSON schema table once.
 * Each encode call then serializes one event, puts the common fields in front of it, and wraps the
 * result in a 13-byte header holding the total length, type, version, a fixed resource id and a
 * CRC32 of the body. initJsonData must succeed before the encode methods or loadCommonFields run;
 * until then they log and return, or throw when Logger.debug is set. The schema named publicName
 * gives the common-field layout. commonValues holds their values, filled from local config and
 * refreshed with the uptime and session id for each frame.
 */
package com.cm.base.infoc.base;

import android.content.ContentValues;

import com.cm.base.infoc.InfocConfig;
import com.cm.base.infoc.model.EventSchema;
import com.cm.base.infoc.util.ByteEncoder;
import com.cm.base.infoc.util.FieldEncoder;
import com.cm.base.infoc.util.Logger;
import com.cm.base.infoc.util.SchemaMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 序列化类
 * 对事件字段进行序列化并封装成上报报文
 * 格式如下
 * 数据长度        2字节   从长度字段到数据结束
 * 数据类型        1字节   1 二进制
 * 底层二进制协议版本  4字节
 * 资源标识        2字节
 * CRC校验字        4字节
 * 数据            公共字段 + 事件数据
 * </pre>
 * 
 */
public class ReportSerializer {
	public int version;// 版本号
	/**
	 * 公共资源
	 */
	public String publicName;
	public ContentValues commonValues;

	/**
	 * Maps each table name to its field layout. It stays null until a parse succeeds, and a failed
	 * parse keeps the earlier table.
	 */
	SchemaMap<String, EventSchema> schemaTable; // 数据序列化表单描述
	public boolean initialized;

	private EventSchema commonFields; // 所有事件的通用字段列表

	private ReportSerializer() {
	}

	private static ReportSerializer instance;

	/**
	 * Creates the single instance on first call, taking the lock only while it is still null.
	 */
	public static ReportSerializer getInstance() {
		if (instance == null) {
			synchronized (ReportSerializer.class) {
				if (instance == null) {
					instance = new ReportSerializer();
				}
			}
		}

		return instance;
	}

	/**
	 * @param kfmt
	 *            kfmt.dat 的内容: 表名 -> ["字段名:类型", ...]，按上报顺序
	 * @param publicName
	 *            公共字段表名
	 * @param version
	 *            协议版本号
	 */
	public final void initJsonData(String kfmt, String publicName, int version) {
		// Built into a local map so that a bad entry leaves schemaTable, version and initialized
		// as they were.
		SchemaMap<String, EventSchema> table = new SchemaMap<String, EventSchema>();
		try {
			JSONObject tables = new JSONObject(kfmt);
			JSONArray names = tables.names();
			for (int i = 0; names != null && i < names.length(); i++) {
				EventSchema schema = new EventSchema(names.getString(i));
				JSONArray fields = tables.getJSONArray(schema.name);
				for (int j = 0; j < fields.length(); j++) {
					// Each entry must be name:type. For example, "uid:int" gives field uid of type
					// int, while "a:b:c" splits into three parts and aborts the whole parse.
					String[] field = fields.getString(j).split(":");
					if (field.length != 2) {
						throw new JSONException(schema.name + ": " + fields.getString(j));
					}
					schema.fields.put(field[0], field[1]);
				}
				table.put(schema.name, schema);
			}
		} catch (JSONException e) {
			Logger.error("kfmt.dat 解析失败: " + e.getMessage());
			return;
		}
		schemaTable = table;
		this.publicName = publicName;
		this.version = version;
		if (commonValues == null) {
			commonValues = new ContentValues();
		}
		// Set before loadCommonFields, which returns early while initialized is false.
		initialized = true;
		loadCommonFields();
	}

	/**
	 * 组包
	 * 
	 * @param serializedBuffer 序列化后的事件数据
	 * @return 完整报文，公共字段为空时返回 null
	 * @throws IOException
	 */
	private byte[] buildFrame(byte[] serializedBuffer) throws IOException {
		ByteArrayOutputStream frameOutput = new ByteArrayOutputStream();

		// 重新对公共字段进行序列化
		byte[] commonFieldData;
		if (commonFields != null) { // 参考 kfmt.dat 文件设置的通用字段
			if (InfocConfig.isUploadEnabled()) {
				// Seconds since the epoch, narrowed to int. These two fields are refreshed only
				// when upload is enabled.
				commonValues
						.put("_uptime", (int) (System.currentTimeMillis() / 1000));
				commonValues.put("_sessionid",
						FieldRegistry.getInstance().sessionId);
			}
			commonFieldData = FieldEncoder.encodeFields(commonFields, commonValues);
		} else {
			Logger.log("未解析成功.dat文件公共字段，将加载预置字段");
			commonFieldData = FieldEncoder.encodeDefaultFields();
		}

		if (commonFieldData != null) {
			frameOutput.write(commonFieldData);
		} else {
			Logger.error("公共字段为空，不能上报");
			return null;
		}
		// 数据体 = 序列化的 通用字段 + 序列化事件数据
		frameOutput.write(serializedBuffer);

		frameOutput.flush();
		// Length of the common fields plus the event data, before the header is added.
		int bodyLength = frameOutput.size();
		/**
		 * <pre>
		 * 报文头字节数:13
		 * 数据长度        2字节   从长度字段到数据结束
		 * 数据类型        1字节   1 二进制
		 * 底层二进制协议版本  4字节
		 * 资源标识        2字节
		 * CRC校验字        4字节
		 * </pre>
		 */
		byte[] bodyBytes = frameOutput.toByteArray();
		frameOutput.close();

		// 计算 CRC 校验字
		CRC32 crc32 = new CRC32();
		try {
			// The CRC covers only the body bytes, not the header that will carry it.
			crc32.update(bodyBytes);
		} catch (Exception e) {
			Logger.log(e);
			crc32 = null; // 算不出来，就为空，不用再管了，最终值为NULL 转为值就是0
		}

		// 组帧过程，注意实际是按照这里来计算偏移量
		frameOutput = new ByteArrayOutputStream();
		// For example, 20 bytes of common fields and 10 of event data give 30, which is written as
		// 43. The short cast wraps any total above 32767.
		bodyLength += 13; // 数据长度包含13字节报文头
		frameOutput.write(ByteEncoder.encodeShort((short) bodyLength)); // 数据长度只占两字节
		frameOutput.write(ByteEncoder.encodeByte((byte) 1)); // 写入数据类型为二进制1
		frameOutput.write(ByteEncoder.encodeInt(version)); // 版本号占4字节
		// 资源标识占2字节
		frameOutput.write(ByteEncoder.encodeShort((short) 2));
		frameOutput.write(ByteEncoder.encodeInt((crc32 == null) ? 0 : (int) crc32.getValue())); // 校验字占4字节
		// 数据主体上面已经处理row中的公共字段，这里再添加数据字段，最终合并成新的byte[]
		frameOutput.write(bodyBytes);

		frameOutput.flush();

		byte[] completeFrame = frameOutput.toByteArray();
		frameOutput.close();

		return completeFrame;
	}

	/**
	 * 按事件类型序列化内置事件并组包
	 * 
	 * @param eventType
	 *            事件类型
	 * @param values
	 *            结构体
	 * @return 完整报文，失败时返回 null
	 */
	public final byte[] encodeEvent(int eventType, ContentValues values) {
		if (!initialized) {
			if (Logger.debug) {
				throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
			}
			Logger.warn("DataParseHandler ,initJsonData fail");
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Every event body starts with its type as a short, followed by fields whose order
			// depends on the type. A type not listed below writes only the type.
			out.write(ByteEncoder.encodeShort((short) eventType));
			switch (eventType) {
			case 83:
				FieldEncoder.writeString(out, values
						.getAsString("extra"));
				break;

			case 84:
				FieldEncoder.writeString(out, values
						.getAsString("extra"));
				break;

			case 85:
				// 整型 err_code
				out.write(ByteEncoder.encodeInt(values
						.getAsInteger("err_code")));
				FieldEncoder.writeString(out, values.getAsString("msg"));
				break;

			// The activity name, then the resume and pause times as 8-byte longs.
			case 86:

				FieldEncoder.writeString(out, values
						.getAsString("activity_name"));
				out.write(ByteEncoder.encodeLong(values
						.getAsLong("resume_time")));
				out.write(ByteEncoder.encodeLong(values
						.getAsLong("pause_time")));

				break;

			case 87:

				// 整型 dataid
				out.write(ByteEncoder.encodeInt(values
						.getAsInteger("dataid")));
				FieldEncoder.writeString(out, values
						.getAsString("expid"));
				FieldEncoder.writeString(out, values
						.getAsString("event"));
				FieldEncoder.writeString(out, values.getAsString("msg"));
				break;

			default:
				break;
			}
			out.flush();
			out.close();

			byte[] serializeBuffer = out.toByteArray();
			if (serializeBuffer == null) {
				Logger.error(eventType + "序列化失败");
				return null;
			}
			return buildFrame(serializeBuffer);
		} catch (Exception e) {
			Logger.log(e);
			return null;
		}
	}

	/**
	 * @param name
	 *            表名
	 * @param values
	 *            结构体
	 * @return 完整报文，失败时返回 null
	 */
	public final byte[] encodeNamedEvent(String name, ContentValues values) {
		if (!initialized) {
			if (Logger.debug) {
				throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
			}
			Logger.warn("DataParseHandler ,initJsonData fail");
			return null;
		}
		try {
			if (schemaTable == null) {
				Logger.error("未检查到kfmt.dat文件，不可上报数据，" + name);
				return null;
			}
			// Names not in the kfmt table cannot be reported. The lookup picks the field layout
			// that values is encoded against.
			EventSchema schema = schemaTable.get(name);
			if (schema == null) {
				Logger.error("埋点表中未找到" + name);
				return null;
			}
			byte[] serializeBuffer = FieldEncoder.encodeFields(schema, values);
			if (serializeBuffer == null) {
				Logger.error(schema.name + "序列化失败");
				return null;
			}
			return buildFrame(serializeBuffer);
		} catch (IOException e) {
			Logger.log(e);
			return null;
		}
	}

	/**
	 * Picks the schema named publicName as the common-field layout and reloads InfocConfig. When
	 * upload is enabled, it also merges the configured common values into commonValues, which
	 * initJsonData creates before setting initialized.
	 */
	public final void loadCommonFields() {
		if (!initialized) {
			if (Logger.debug) {
				throw new RuntimeException("init fail ,please check !");
			}
			Logger.warn("DataParseHandler ,initJsonData fail");
			return;
		}
		if (schemaTable != null) {
			commonFields = schemaTable.get(publicName); // 获取埋点表中的公共字段信息
			if (commonFields == null) {
				Logger.error("公共字段获取为空，请检查时是否放入.dat文件，或者init时传入的publicName是否正确，如果只使用分析功能，不上报数据，可以忽略该条日志");
			}
			InfocConfig.getConfig().load();
		}
		// 将本地配置的公共字段加入值
		if (InfocConfig.isUploadEnabled()) {
			commonValues.putAll(InfocConfig.getConfig().getCommonValues());
		}

	}
}
