/*
 * Stand-in for the SDK's servers (pay, kernel and account): one small HTTP server on loopback that
 * does their work from what the SDK sends. start() takes a free port and points the ConstantUtil
 * addresses the SDK posts to at it.
 */
package com.pritatix.sdk.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritatix.sdk.channel.pritatix.util.ConstantUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class SdkServer {

	/** verification codes one phone number may be sent a day */
	public static final int DAILY_CODES = 3;

	private final HttpServer server;
	private final String base;
	private final Map<String, Function<Map<String, String>, Map<String, String>>> routes = new HashMap<>();
	private final SecureRandom random = new SecureRandom();

	private final Set<String> orderNos = new HashSet<>();
	private final Set<String> activationCodes = new HashSet<>();
	private final Set<String> activated = new HashSet<>();
	private final Map<String, String> sentCodes = new HashMap<>();
	private final Map<String, Integer> sentToday = new HashMap<>();
	private final Map<String, String> boundPhones = new HashMap<>();
	private final Set<String> unbindPending = new HashSet<>();
	private int orders;

	private SdkServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
		server.createContext("/", this::handle);
	}

	public static SdkServer start() throws IOException {
		SdkServer s = new SdkServer();
		com.pritatix.sdk.channel.uc.util.ConstantUtil.PRITATIX_PAY_RECORD = s.route(
				com.pritatix.sdk.channel.uc.util.ConstantUtil.PRITATIX_PAY_RECORD, s::payRecord);
		com.pritatix.sdk.channel.uc.util.ConstantUtil.PRITATIX_VERIFY_SESSION = s.route(
				com.pritatix.sdk.channel.uc.util.ConstantUtil.PRITATIX_VERIFY_SESSION, s::verifySession);
		com.pritatix.sdk.channel.uc.util.ConstantUtil.PRITATIX_VERIFY_SESSION_TEST = s.route(
				com.pritatix.sdk.channel.uc.util.ConstantUtil.PRITATIX_VERIFY_SESSION_TEST, s::verifySession);
		com.pritatix.sdk.channel.uc.util.ConstantUtil.PRITATIX_ACTIVATE_GAME = s.route(
				com.pritatix.sdk.channel.uc.util.ConstantUtil.PRITATIX_ACTIVATE_GAME, s::activateGame);
		ConstantUtil.PRITATIX_ACCOUNT_CHECKBINDINFO = s.route(ConstantUtil.PRITATIX_ACCOUNT_CHECKBINDINFO, s::checkBindInfo);
		ConstantUtil.PRITATIX_PHONE_BIND_MESSAGE = s.route(ConstantUtil.PRITATIX_PHONE_BIND_MESSAGE, s::phoneBindMessage);
		ConstantUtil.PRITATIX_PHONE_BIND_CHECK = s.route(ConstantUtil.PRITATIX_PHONE_BIND_CHECK, s::phoneBindCheck);
		s.server.start();
		return s;
	}

	public void stop() {
		server.stop(0);
	}

	/** Issues a one-time activation code, as the game's operators hand them out. */
	public synchronized String newActivationCode() {
		String code = String.valueOf(100000 + random.nextInt(900000));
		activationCodes.add(code);
		return code;
	}

	/** The code last sent to a phone number by text message, or null. */
	public synchronized String sentCode(String phone) {
		return sentCodes.get(phone);
	}

	private String route(String address, Function<Map<String, String>, Map<String, String>> handler) {
		String path = URI.create(address).getPath();
		routes.put(path, handler);
		return base + path;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Function<Map<String, String>, Map<String, String>> handler = routes.get(exchange.getRequestURI().getPath());
		if (handler == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		Map<String, String> params = new HashMap<>();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.contains("json")) {
			params.putAll(new Gson().<Map<String, String>>fromJson(body, new TypeToken<Map<String, String>>() {}.getType()));
		} else {
			for (NameValuePair pair : URLEncodedUtils.parse(body, StandardCharsets.UTF_8)) {
				params.put(pair.getName(), pair.getValue() == null ? "" : pair.getValue());
			}
		}
		byte[] reply = new Gson().toJson(handler.apply(params)).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private static Map<String, String> reply(String... keysAndValues) {
		Map<String, String> map = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/** The account a cookie names: the SDK's encryptMobileCookie reversed, or null. */
	private static String account(String cookie, String mobileKey) {
		try {
			byte[] key = MessageDigest.getInstance("MD5").digest(mobileKey.getBytes(StandardCharsets.UTF_8));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
			return new String(cipher.doFinal(Hex.decodeHex(cookie)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	private Map<String, String> payRecord(Map<String, String> p) {
		String sign = DigestUtils.md5Hex(p.get("channelNo") + "#" + p.get("game") + "#" + p.get("gameOrderNo")
				+ "#" + p.get("amount") + "#" + "pritatix");
		if (!sign.equals(p.get("sign"))) {
			return reply("status", "fail", "msg", "签名错误");
		}
		if (!orderNos.add(p.get("gameOrderNo"))) {
			return reply("status", "fail", "msg", "订单重复");
		}
		return reply("status", "success", "pritatixNo", "PX" + System.currentTimeMillis() + (++orders));
	}

	private Map<String, String> verifySession(Map<String, String> p) {
		String sid = p.getOrDefault("sid", "");
		int dash = sid.indexOf('-');
		if (dash <= 0) {
			return reply("status", "fail", "msg", "会话无效");
		}
		String account = sid.substring(0, dash);
		String token = UUID.randomUUID().toString();
		if ("1".equals(p.get("needActivate")) && !activated.contains(account)) {
			return reply("status", "needActivate", "msg", "需要激活", "accountId", account, "token", token);
		}
		return reply("status", "success", "msg", "登录成功", "accountId", account, "nickName", "玩家" + account,
				"token", token);
	}

	private Map<String, String> activateGame(Map<String, String> p) {
		String account = account(p.getOrDefault("cookie", ""), com.pritatix.sdk.channel.uc.util.ConstantUtil.mobileKey);
		if (account == null || !account.equals(p.get("sid"))) {
			return reply("status", "8", "message", "登录信息无效，请重新登录");
		}
		if (!activationCodes.remove(p.get("key"))) {
			return reply("status", "0", "message", "激活码无效");
		}
		activated.add(account);
		return reply("status", "1", "message", "激活成功");
	}

	private Map<String, String> checkBindInfo(Map<String, String> p) {
		String account = account(p.getOrDefault("cookie", ""), ConstantUtil.mobileKey);
		if (account == null) {
			return reply("status", "8", "message", "登录信息无效，请重新登录");
		}
		if (!boundPhones.containsKey(account)) {
			return reply("status", "0", "message", "未绑定");
		}
		return reply("status", "1", "message", "phone");
	}

	private Map<String, String> phoneBindMessage(Map<String, String> p) {
		String phone = p.getOrDefault("phoneNum", "");
		if (!phone.matches("1\\d{10}")) {
			return reply("status", "error", "message", "phoneError");
		}
		String account = account(p.getOrDefault("cookie", ""), ConstantUtil.mobileKey);
		if (account == null) {
			return reply("status", "error", "message", "登录信息无效，请重新登录");
		}
		String today = LocalDate.now() + phone;
		int sent = sentToday.getOrDefault(today, 0);
		if (sent >= DAILY_CODES) {
			return reply("status", "overLimit", "message", "今日额度已用完");
		}
		sentToday.put(today, sent + 1);
		sentCodes.put(phone, String.valueOf(100000 + random.nextInt(900000)));
		if (phone.equals(boundPhones.get(account))) {
			unbindPending.add(account);
		}
		return reply("status", "success", "message", "发送成功");
	}

	private Map<String, String> phoneBindCheck(Map<String, String> p) {
		String account = account(p.getOrDefault("cookie", ""), ConstantUtil.mobileKey);
		String phone = p.getOrDefault("phoneNum", "");
		String key = p.getOrDefault("phoneActiveKey", "");
		if (account == null) {
			return reply("status", "error", "message", "登录信息无效，请重新登录");
		}
		if (!key.isEmpty() && key.equals(sentCodes.get(phone))) {
			sentCodes.remove(phone);
			boundPhones.put(account, phone);
			return reply("status", "success", "message", "绑定成功");
		}
		if (phone.equals(boundPhones.get(account)) && unbindPending.remove(account)) {
			boundPhones.remove(account);
			return reply("status", "success", "message", "解绑成功");
		}
		return reply("status", "error", "message", "验证码错误");
	}
}
