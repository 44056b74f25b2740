/*
 * Stand-in for the USB hardware key and its native library LTPkAPIJava, which can't be had here.
 * It implements only the six natives of LTPKAPIJavaInterface that the program calls, on the
 * simulated memory of two keys. That memory is kept in the file that LTPK_DEVICE_FILE names
 * (ltpk-devices.dat in the working directory without it), so that what one run writes is there at
 * the next start; a missing file gives the factory state below.
 */
#include <errno.h>
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define KEYS 2

typedef struct {
	int32_t data1;
	int16_t data2;
	int16_t data3;
	uint8_t data4[8];
	uint8_t adminPassword[16];
	int32_t adminLength;
	int32_t readPassword;
	int32_t writePassword;
	uint8_t encryptKey[16];
	int32_t validateOption;
	int32_t startDate;
	int32_t endDate;
	uint8_t writtenKey[16];
	int32_t writtenLength;
} Key;

static const Key factory[KEYS] = {
	{0x6f1a2b3c, 0x4d5e, 0x4f60, {0x81, 0x72, 0x83, 0x94, 0xa5, 0xb6, 0xc7, 0xd1}, "admin", 5,
		0x1234abcd, 0x5678ef01, "LTPK-DEMO-KEY-01", 1, 20260101, 20271231, "", 0},
	{0x6f1a2b3c, 0x4d5e, 0x4f60, {0x81, 0x72, 0x83, 0x94, 0xa5, 0xb6, 0xc7, 0xd2}, "admin", 5,
		0x2345bcde, 0x6789f012, "LTPK-DEMO-KEY-02", 1, 20260101, 20271231, "", 0},
};

static Key keys[KEYS];

static const char *devicePath(void) {
	const char *path = getenv("LTPK_DEVICE_FILE");
	return path != NULL ? path : "ltpk-devices.dat";
}

static jboolean save(void) {
	FILE *file = fopen(devicePath(), "wb");
	if (file == NULL) {
		return JNI_FALSE;
	}
	jboolean ok = fwrite(keys, sizeof keys, 1, file) == 1;
	return fclose(file) == 0 && ok;
}

/* The key whose GUID has the fields of guid and whose admin password is password, else NULL. */
static Key *findKey(JNIEnv *env, jobject guid, jbyteArray password) {
	jclass guidClass = (*env)->GetObjectClass(env, guid);
	jint data1 = (*env)->GetIntField(env, guid, (*env)->GetFieldID(env, guidClass, "data1", "I"));
	jshort data2 = (*env)->GetShortField(env, guid, (*env)->GetFieldID(env, guidClass, "data2", "S"));
	jshort data3 = (*env)->GetShortField(env, guid, (*env)->GetFieldID(env, guidClass, "data3", "S"));
	jbyteArray data4 = (*env)->GetObjectField(env, guid, (*env)->GetFieldID(env, guidClass, "data4", "[B"));
	jbyte guidBytes[8];
	jbyte passwordBytes[16];
	jsize length = (*env)->GetArrayLength(env, password);
	if (data4 == NULL || (*env)->GetArrayLength(env, data4) != 8 || length > 16) {
		return NULL;
	}
	(*env)->GetByteArrayRegion(env, data4, 0, 8, guidBytes);
	(*env)->GetByteArrayRegion(env, password, 0, length, passwordBytes);
	for (int i = 0; i < KEYS; i++) {
		Key *key = &keys[i];
		if (key->data1 == data1 && key->data2 == data2 && key->data3 == data3
				&& memcmp(key->data4, guidBytes, 8) == 0) {
			return key->adminLength == length && memcmp(key->adminPassword, passwordBytes, length) == 0
					? key : NULL;
		}
	}
	return NULL;
}

JNIEXPORT jboolean JNICALL Java_LTPKAPIJavaInterface_SKAPIInitialize(JNIEnv *env, jclass cls) {
	FILE *file = fopen(devicePath(), "rb");
	if (file == NULL) {
		memcpy(keys, factory, sizeof keys);
		return errno == ENOENT;
	}
	jboolean ok = fread(keys, sizeof keys, 1, file) == 1;
	fclose(file);
	return ok;
}

JNIEXPORT jboolean JNICALL Java_LTPKAPIJavaInterface_SKAPIEnumDevices(JNIEnv *env, jclass cls,
		jobject frame, jint formatFlag) {
	jmethodID addGuid = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, frame), "addGuid",
			"(Ljava/lang/String;)Ljava/lang/Boolean;");
	char text[39];
	for (int i = 0; i < KEYS; i++) {
		const Key *key = &keys[i];
		snprintf(text, sizeof text, "{%08x-%04x-%04x-%02x%02x-%02x%02x%02x%02x%02x%02x}",
				(uint32_t) key->data1, (uint16_t) key->data2, (uint16_t) key->data3, key->data4[0],
				key->data4[1], key->data4[2], key->data4[3], key->data4[4], key->data4[5],
				key->data4[6], key->data4[7]);
		(*env)->CallObjectMethod(env, frame, addGuid, (*env)->NewStringUTF(env, text));
		if ((*env)->ExceptionCheck(env)) {
			return JNI_FALSE;
		}
	}
	return KEYS > 0;
}

JNIEXPORT jboolean JNICALL Java_LTPKAPIJavaInterface_SKAPIChangeAdminPassword(JNIEnv *env,
		jclass cls, jobject guid, jbyteArray oldPassword, jbyteArray newPassword) {
	Key *key = findKey(env, guid, oldPassword);
	jsize length = (*env)->GetArrayLength(env, newPassword);
	if (key == NULL || length < 1 || length > 16) {
		return JNI_FALSE;
	}
	(*env)->GetByteArrayRegion(env, newPassword, 0, length, (jbyte *) key->adminPassword);
	key->adminLength = length;
	return save();
}

JNIEXPORT jboolean JNICALL Java_LTPKAPIJavaInterface_SKAPIGetControlData(JNIEnv *env, jclass cls,
		jobject guid, jbyteArray password, jobject data) {
	Key *key = findKey(env, guid, password);
	if (key == NULL) {
		return JNI_FALSE;
	}
	jclass dataClass = (*env)->GetObjectClass(env, data);
	jobject develop = (*env)->GetObjectField(env, data,
			(*env)->GetFieldID(env, dataClass, "guidDevelop", "LGUID;"));
	jclass guidClass = (*env)->GetObjectClass(env, develop);
	(*env)->SetIntField(env, develop, (*env)->GetFieldID(env, guidClass, "data1", "I"), key->data1);
	(*env)->SetShortField(env, develop, (*env)->GetFieldID(env, guidClass, "data2", "S"), key->data2);
	(*env)->SetShortField(env, develop, (*env)->GetFieldID(env, guidClass, "data3", "S"), key->data3);
	(*env)->SetByteArrayRegion(env, (*env)->GetObjectField(env, develop,
			(*env)->GetFieldID(env, guidClass, "data4", "[B")), 0, 8, (jbyte *) key->data4);
	(*env)->SetIntField(env, data, (*env)->GetFieldID(env, dataClass, "dwReadPassword", "I"), key->readPassword);
	(*env)->SetIntField(env, data, (*env)->GetFieldID(env, dataClass, "dwWritePassword", "I"), key->writePassword);
	(*env)->SetByteArrayRegion(env, (*env)->GetObjectField(env, data,
			(*env)->GetFieldID(env, dataClass, "byEncryptKey", "[B")), 0, 16, (jbyte *) key->encryptKey);
	(*env)->SetIntField(env, data, (*env)->GetFieldID(env, dataClass, "dwValidateOption", "I"), key->validateOption);
	(*env)->SetIntField(env, data, (*env)->GetFieldID(env, dataClass, "dwStartDate", "I"), key->startDate);
	(*env)->SetIntField(env, data, (*env)->GetFieldID(env, dataClass, "dwEndDate", "I"), key->endDate);
	return !(*env)->ExceptionCheck(env);
}

JNIEXPORT jboolean JNICALL Java_LTPKAPIJavaInterface_SKAPISetControlData(JNIEnv *env, jclass cls,
		jobject guid, jbyteArray password, jobject data) {
	Key *key = findKey(env, guid, password);
	if (key == NULL) {
		return JNI_FALSE;
	}
	jclass dataClass = (*env)->GetObjectClass(env, data);
	key->readPassword = (*env)->GetIntField(env, data, (*env)->GetFieldID(env, dataClass, "dwReadPassword", "I"));
	key->writePassword = (*env)->GetIntField(env, data, (*env)->GetFieldID(env, dataClass, "dwWritePassword", "I"));
	(*env)->GetByteArrayRegion(env, (*env)->GetObjectField(env, data,
			(*env)->GetFieldID(env, dataClass, "byEncryptKey", "[B")), 0, 16, (jbyte *) key->encryptKey);
	key->validateOption = (*env)->GetIntField(env, data, (*env)->GetFieldID(env, dataClass, "dwValidateOption", "I"));
	key->startDate = (*env)->GetIntField(env, data, (*env)->GetFieldID(env, dataClass, "dwStartDate", "I"));
	key->endDate = (*env)->GetIntField(env, data, (*env)->GetFieldID(env, dataClass, "dwEndDate", "I"));
	return !(*env)->ExceptionCheck(env) && save();
}

JNIEXPORT jboolean JNICALL Java_LTPKAPIJavaInterface_PKAPIWriteKey(JNIEnv *env, jclass cls,
		jobject guid, jbyteArray password, jbyteArray newKey, jint count) {
	Key *key = findKey(env, guid, password);
	if (key == NULL || count < 1 || count > 16 || count > (*env)->GetArrayLength(env, newKey)) {
		return JNI_FALSE;
	}
	(*env)->GetByteArrayRegion(env, newKey, 0, count, (jbyte *) key->writtenKey);
	key->writtenLength = count;
	return save();
}
