"""Stand-in for the Parse server (REST API) that the Parse Android SDK 1.17.3 calls.

Answers what the app does through the SDK: sign-up (POST users), log-in (GET login, sent by the
SDK as POST with "_method": "GET"), the current user (GET users/me), fetching and saving objects
(GET/PUT classes/_User/<id>, e.g. the user's FavouriteContents), saving the installation
(POST/PUT classes/_Installation) and logout (POST logout). Users, sessions and installations
are kept as JSON files in <data_dir>/parse/. Errors use Parse's codes and {"code", "error"}.
Used by server.py for /parse/...: handle(req, method, path, query, body, data_dir).
"""
import datetime
import hashlib
import json
import os
import secrets
import threading
import urllib.parse

_lock = threading.Lock()
_JSON = "application/json; charset=utf-8"
_PUBLIC_CLASSES = ("_User", "_Installation")


def _now():
    t = datetime.datetime.now(datetime.timezone.utc)
    return t.strftime("%Y-%m-%dT%H:%M:%S.") + "%03dZ" % (t.microsecond // 1000)


def _answer(status, obj):
    return status, _JSON, json.dumps(obj).encode("utf-8")


def _error(status, code, message):
    return _answer(status, {"code": code, "error": message})


def _load(data_dir, cls):
    try:
        with open(os.path.join(data_dir, "parse", cls + ".json"), encoding="utf-8") as f:
            return json.load(f)
    except FileNotFoundError:
        return {}


def _store(data_dir, cls, objects):
    folder = os.path.join(data_dir, "parse")
    os.makedirs(folder, exist_ok=True)
    tmp = os.path.join(folder, cls + ".json.tmp")
    with open(tmp, "w", encoding="utf-8") as f:
        json.dump(objects, f, indent=1, sort_keys=True)
    os.replace(tmp, os.path.join(folder, cls + ".json"))


def _password_hash(password, salt):
    return hashlib.pbkdf2_hmac("sha256", password.encode("utf-8"), bytes.fromhex(salt), 10000).hex()


def _public(obj):
    return {k: v for k, v in obj.items() if not k.startswith("_")}


def _apply(obj, fields):
    """Sets each field, or applies its operation ({"__op": "Delete"})."""
    for key, value in fields.items():
        if key in ("objectId", "createdAt", "updatedAt", "sessionToken") or key.startswith("_"):
            continue
        if isinstance(value, dict) and value.get("__op") == "Delete":
            obj.pop(key, None)
        else:
            obj[key] = value


def _session_user(data_dir, token):
    session = _load(data_dir, "_Session").get(token or "")
    return _load(data_dir, "_User").get(session["user"]) if session else None


def _new_session(data_dir, user, installation_id):
    token = "r:" + secrets.token_hex(16)
    sessions = _load(data_dir, "_Session")
    sessions[token] = {"user": user["objectId"], "installationId": installation_id, "createdAt": _now()}
    _store(data_dir, "_Session", sessions)
    return token


def _sign_up(data_dir, fields, installation_id):
    username, password, email = fields.get("username"), fields.get("password"), fields.get("email")
    if not username:
        return _error(400, 200, "bad or missing username")
    if not password:
        return _error(400, 201, "password is required")
    users = _load(data_dir, "_User")
    if any(u.get("username") == username for u in users.values()):
        return _error(400, 202, "Account already exists for this username.")
    if email and any((u.get("email") or "").lower() == email.lower() for u in users.values()):
        return _error(400, 203, "Account already exists for this email address.")
    now = _now()
    salt = secrets.token_hex(8)
    user = {"objectId": secrets.token_hex(5), "createdAt": now, "updatedAt": now,
            "_salt": salt, "_hashed_password": _password_hash(password, salt)}
    _apply(user, {k: v for k, v in fields.items() if k != "password"})
    users[user["objectId"]] = user
    _store(data_dir, "_User", users)
    token = _new_session(data_dir, user, installation_id)
    return _answer(201, {"objectId": user["objectId"], "createdAt": now, "sessionToken": token})


def _log_in(data_dir, fields, installation_id):
    username, password = fields.get("username") or "", fields.get("password") or ""
    for user in _load(data_dir, "_User").values():
        if user.get("username") == username and \
                _password_hash(password, user["_salt"]) == user["_hashed_password"]:
            token = _new_session(data_dir, user, installation_id)
            return _answer(200, dict(_public(user), sessionToken=token))
    return _error(404, 101, "Invalid username/password.")


def _object(data_dir, method, cls, object_id, fields, token):
    objects = _load(data_dir, cls)
    if method == "POST" and object_id is None:
        if cls == "_User":
            return None
        existing = [o for o in objects.values()
                    if cls == "_Installation" and fields.get("installationId")
                    and o.get("installationId") == fields.get("installationId")]
        now = _now()
        obj = existing[0] if existing else {"objectId": secrets.token_hex(5), "createdAt": now}
        obj["updatedAt"] = now
        _apply(obj, fields)
        objects[obj["objectId"]] = obj
        _store(data_dir, cls, objects)
        return _answer(200 if existing else 201, {"objectId": obj["objectId"], "createdAt": obj["createdAt"]})
    obj = objects.get(object_id or "")
    if obj is None:
        return _error(404, 101, "Object not found.")
    if method == "GET":
        return _answer(200, _public(obj))
    if method == "PUT":
        if cls == "_User":
            owner = _session_user(data_dir, token)
            if owner is None or owner["objectId"] != object_id:
                return _error(400, 206, "Cannot modify user %s." % object_id)
        obj["updatedAt"] = _now()
        _apply(obj, fields)
        _store(data_dir, cls, objects)
        return _answer(200, {"updatedAt": obj["updatedAt"]})
    return None


def handle(req, method, path, query, body, data_dir):
    route = urllib.parse.urlsplit(path).path
    if route.startswith("/parse/") or route == "/parse":
        route = route[len("/parse"):]
    parts = [p for p in route.split("/") if p]
    headers = req.headers if req is not None else {}
    if not headers.get("X-Parse-Application-Id"):
        return _answer(403, {"error": "unauthorized"})
    try:
        fields = json.loads(body.decode("utf-8")) if body else {}
    except ValueError:
        return _error(400, 107, "invalid JSON")
    if isinstance(query, str):
        query = urllib.parse.parse_qs(query)
    for key, values in (query or {}).items():
        fields.setdefault(key, values[0] if isinstance(values, list) else values)
    method = fields.pop("_method", method).upper()
    token = headers.get("X-Parse-Session-Token")
    installation_id = headers.get("X-Parse-Installation-Id")

    with _lock:
        if parts == ["users"] and method == "POST":
            return _sign_up(data_dir, fields, installation_id)
        if parts == ["login"] and method == "GET":
            return _log_in(data_dir, fields, installation_id)
        if parts == ["users", "me"] and method == "GET":
            user = _session_user(data_dir, token)
            if user is None:
                return _error(400, 209, "Invalid session token")
            return _answer(200, dict(_public(user), sessionToken=token))
        if parts == ["logout"] and method == "POST":
            sessions = _load(data_dir, "_Session")
            if sessions.pop(token or "", None) is None:
                return _error(400, 209, "Invalid session token")
            _store(data_dir, "_Session", sessions)
            return _answer(200, {})
        if len(parts) == 2 and parts[0] == "users":
            parts = ["classes", "_User", parts[1]]
        if len(parts) in (2, 3) and parts[0] == "classes" and parts[1] in _PUBLIC_CLASSES:
            answer = _object(data_dir, method, parts[1], parts[2] if len(parts) == 3 else None, fields, token)
            if answer is not None:
                return answer
        return _error(404, 101, "Unknown call: %s %s" % (method, route))
