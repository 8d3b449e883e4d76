#!/usr/bin/env python3
"""Local stand-in for every HTTP back end the app reaches (Python 3 standard library only).

It stands in for:
  /api/...        the content API (APIBaseURL): home, schedule, on-air, programmes, seasons,
                  audios, search, month calendars, web-radio metadata
  /airplay/now, /airplay/playlist   the airplay API (APIAirplayBaseURL)
  /apn/...        the device gateway (APNBaseURL): login, binddevice2profile, unbinddevice2profile
  /cfg/<name>     the remote settings files (ConfigurationURL, VersionConfigurationURL)
  /privacy        the privacy page (InfoPrivacy)
  /ads/vast.xml   the pre-roll ad server (AdvertisingUnits)
  /audio/<file>   audio files; a name ending in .mp3 with no such file is served from the .wav of
                  the same name (the machine has no mp3 encoder; the player sniffs the content)
  /parse/...      handed to module parse_api, /consent... to module consent_page (same folder,
                  imported on first use; 404 when absent): handle(req, method, path, query, body,
                  data_dir) with req the request handler, path the whole path, query a dict of str,
                  body bytes; it returns (status, content_type, bytes), or None for 404

Every answer is computed from the JSON files of the data folder (--data DIR): pages and counts from
the page and size parameters, search by text, the week's schedule and the on-air programme from the
current time (Europe/Rome), songs cycled through by the clock. Bindings are kept in DIR/apn.

Run: python3 stubs/server/server.py --port 18080 --data stubs/server/data
"""

import argparse
import datetime
import hashlib
import importlib
import json
import math
import os
import sys
import threading
import time
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class CentralEuropeanTime(datetime.tzinfo):
    """Europe/Rome by the EU rule (summer time from the last Sunday of March to the last Sunday of
    October, 01:00 UTC), for machines without a time-zone database."""

    @staticmethod
    def summer(utc):
        def last_sunday(month):
            day = datetime.datetime(utc.year, month, 31, 1)
            return day - datetime.timedelta(days=(day.weekday() + 1) % 7)
        return last_sunday(3) <= utc < last_sunday(10)

    def utcoffset(self, dt):
        return datetime.timedelta(hours=2 if self.summer(dt.replace(tzinfo=None) - datetime.timedelta(hours=1)) else 1)

    def dst(self, dt):
        return self.utcoffset(dt) - datetime.timedelta(hours=1)

    def tzname(self, dt):
        return "CEST" if self.dst(dt) else "CET"

    def fromutc(self, dt):
        utc = dt.replace(tzinfo=None)
        return (utc + datetime.timedelta(hours=2 if self.summer(utc) else 1)).replace(tzinfo=self)


try:
    import zoneinfo
    ROME = zoneinfo.ZoneInfo("Europe/Rome")
except Exception:
    ROME = CentralEuropeanTime()
DATA_DIR = "."
LOCK = threading.Lock()


def load(name, default=None):
    path = os.path.join(DATA_DIR, name)
    if not os.path.exists(path):
        return default
    with open(path, encoding="utf-8") as f:
        return json.load(f)


def now_rome():
    return datetime.datetime.now(ROME).replace(microsecond=0)


def fmt(dt):
    return dt.strftime("%Y-%m-%d %H:%M:%S")


# ---------------------------------------------------------------- content data

def audios():
    """Audios with their publication date; "daysAgo" gives a date relative to today."""
    result = []
    today = now_rome().date()
    for a in load("audios.json", []):
        a = dict(a)
        if "daysAgo" in a:
            a["datePublished"] = (today - datetime.timedelta(days=a.pop("daysAgo"))).strftime("%d/%m/%Y")
        result.append(a)
    return result


def published(audio):
    try:
        return datetime.datetime.strptime(audio.get("datePublished", ""), "%d/%m/%Y").date()
    except ValueError:
        return datetime.date.min


def by_date(items, sort):
    return sorted(items, key=lambda a: (published(a), a["id"]), reverse=(sort or "DESC").upper() != "ASC")


def season_id_of(ref):
    if isinstance(ref, list):
        ref = ref[0] if ref else None
    return ref.get("id") if isinstance(ref, dict) else None


def page_of(items, query):
    """{"count", "results"} of one page; None (204) when the page is empty."""
    rows = int(query.get("pagination_rows", len(items) or 1))
    page = int(query.get("page", 1))
    if rows <= 0 or page <= 0:
        return None
    chunk = items[(page - 1) * rows: page * rows]
    if not chunk:
        return None
    return {"count": len(items), "results": chunk}


def find(items, item_id):
    return next((i for i in items if str(i.get("id")) == str(item_id)), None)


def week_schedule():
    """The slots of schedule.json laid on the days of the current week (Monday first)."""
    programs = load("programs.json", [])
    today = now_rome().date()
    monday = today - datetime.timedelta(days=today.weekday())
    entries = []
    for slot in load("schedule.json", []):
        program = find(programs, slot["program"]) or {}
        for day in slot["days"]:
            date = monday + datetime.timedelta(days=day - 1)
            start = datetime.datetime.combine(date, datetime.time.fromisoformat(slot["start"]))
            end_day = date + datetime.timedelta(days=1) if slot["end"] == "24:00" else date
            end = datetime.datetime.combine(end_day, datetime.time.fromisoformat(
                "00:00" if slot["end"] == "24:00" else slot["end"]))
            entries.append({
                "id": program.get("id", slot["program"]),
                "title": program.get("name", ""),
                "start": fmt(start),
                "end": fmt(end),
                "description": program.get("description", ""),
                "featuredImage": {"images": program.get("images")},
                "speakers": program.get("speakers", []),
            })
    return sorted(entries, key=lambda e: e["start"])


def on_air():
    live = load("live.json", {})
    now = fmt(now_rome())
    current = [e for e in week_schedule() if e["start"] <= now < e["end"]]
    data = []
    for e in current[:1]:
        program = find(load("programs.json", []), e["id"]) or {}
        data.append({
            "id": e["id"], "title": e["title"],
            "streamingUrlHLS": live.get("streamingUrlHLS"), "streamingUrlMP3": live.get("streamingUrlMP3"),
            "start": e["start"], "end": e["end"], "speakers": e["speakers"],
            "featuredImage": e["featuredImage"], "permalink": program.get("url"),
            "webtrekkData": {"wbTitle": e["title"]},
        })
    return {"data": data}


def song_clock(songs, back, ahead):
    """Cycles through the songs by the clock: (played before, now, coming next), with datePlay."""
    if not songs:
        return [], None, []
    lengths = [int(s.get("lengthSec", 180)) for s in songs]
    now = int(time.time())
    t = now % sum(lengths)
    index, offset = 0, t
    while offset >= lengths[index]:
        offset -= lengths[index]
        index += 1
    started = now - offset

    def played(i, at):
        song = {k: v for k, v in songs[i % len(songs)].items() if k != "lengthSec"}
        song["datePlay"] = fmt(datetime.datetime.fromtimestamp(at, ROME))
        return song

    current = played(index, started)
    past, at = [], started
    for k in range(1, back + 1):
        at -= lengths[(index - k) % len(songs)]
        past.append(played(index - k, at))
    nxt, at = [], started + lengths[index]
    for k in range(1, ahead + 1):
        nxt.append(played(index + k, at))
        at += lengths[(index + k) % len(songs)]
    return past, current, nxt


def api(method, parts, query):
    """Content API. Returns (status, object or None)."""
    brand_ok = lambda: len(parts) > 1 and parts[1] == "capital"
    name = parts[0] if parts else ""
    if name == "home" and brand_ok():
        sources = {"podcasts": load("podcasts.json", []), "webradios": load("webradios.json", []),
                   "programs": load("programs.json", [])}
        zones = [{"name": z["name"], "blocks": [b for b in (find(sources[z["source"]], i) for i in z["ids"]) if b]}
                 for z in load("home.json", {}).get("zones", [])]
        return 200, {"zones": zones}
    if name == "schedule" and brand_ok():
        return 200, {"data": week_schedule()}
    if name == "onair" and brand_ok():
        return 200, on_air()
    if name == "calendar" and brand_ok() and len(parts) == 5:
        program_id, month, year = parts[2], int(parts[3]), int(parts[4])
        days = {}
        for a in audios():
            if str((a.get("program") or {}).get("id")) == program_id:
                d = published(a)
                if d.year == year and d.month == month:
                    days[d] = days.get(d, 0) + 1
        return 200, {"data": [{"datePublished": d.strftime("%d/%m/%Y"), "countOnDemand": 0, "countEpisode": n}
                              for d, n in sorted(days.items())]}
    if name == "programs":
        programs = load("programs.json", [])
        if len(parts) == 2:
            program = find(programs, parts[1])
            return (200, program) if program else (404, None)
        if "page" not in query:
            return 200, {"count": len(programs), "results": programs}
        ordered = sorted(programs, key=lambda p: (p.get("name") or "").lower(),
                         reverse=query.get("sort", "ASC").upper() == "DESC")
        result = page_of(ordered, query)
        return (200, result) if result else (204, None)
    if name == "program-seasons" and len(parts) == 2:
        for p in load("programs.json", []):
            season = find(p.get("program_seasons", []), parts[1])
            if season:
                return 200, {"id": season["id"], "start": season["start"], "end": season["end"],
                             "speakers": season.get("speakers", p.get("speakers"))}
        return 404, None
    if name == "serie-seasons" and len(parts) == 2:
        seasons = [s for p in load("podcasts.json", []) for s in p.get("serie_seasons", [])]
        if not find(seasons, parts[1]):
            return 404, None
        return 200, {"id": int(parts[1]), "episodes": by_date(
            [a for a in audios() if str(season_id_of(a.get("serie_season"))) == parts[1]], "DESC")}
    if name == "audios":
        items = audios()
        if "season_id" in query:
            sid = query["season_id"]
            items = [a for a in items if sid in (str(season_id_of(a.get("serie_season"))),
                                                 str(season_id_of(a.get("program_seasons"))))]
        if "program_id" in query:
            items = [a for a in items if str((a.get("program") or {}).get("id")) == query["program_id"]]
        result = page_of(by_date(items, query.get("sort")), query)
        return (200, result) if result else (204, None)
    if name == "search":
        items = audios()
        if "keyword" in query:
            words = query["keyword"].lower().split()
            text = lambda a: " ".join([a.get("name") or "", a.get("description") or "",
                                       (a.get("program") or {}).get("name") or "",
                                       (a.get("serie") or {}).get("name") or ""]).lower()
            items = [a for a in items if all(w in text(a) for w in words)]
        if "program_id" in query:
            items = [a for a in items if str((a.get("program") or {}).get("id")) == query["program_id"]]
        if "start" in query and "end" in query:
            start = datetime.date.fromisoformat(query["start"])
            end = datetime.date.fromisoformat(query["end"])
            items = [a for a in items if start <= published(a) <= end]
        result = page_of(by_date(items, "DESC"), query)
        return (200, result) if result else (204, None)
    if name == "webradios" and len(parts) == 3 and parts[2] == "metadata":
        radio = find(load("webradios.json", []), parts[1])
        if not radio:
            return 404, None
        past, current, nxt = song_clock(radio.get("songs", []), 5, 3)
        return 200, {"json": {"now": current, "next": nxt, "playlist": past}}
    return 404, None


def airplay(parts):
    songs = load("live.json", {}).get("songs", [])
    past, current, _ = song_clock(songs, 8, 0)
    if parts == ["now"]:
        return 200, {"success": current is not None, "song": current}
    if parts == ["playlist"]:
        return 200, {"success": bool(past), "songs": past}
    return 404, None


def gateway(parts, body):
    """Device gateway: a device id is bound to a Gigya id; bindings live in DIR/apn/bindings.json."""
    try:
        params = json.loads(body or b"{}")
    except ValueError:
        return 400, {"status": 400, "message": "invalid JSON"}
    device = params.get("dev_id")
    if not device or len(parts) != 1:
        return 400, {"status": 400, "message": "dev_id missing"} if parts else None
    path = os.path.join(DATA_DIR, "apn", "bindings.json")
    with LOCK:
        bindings = load(os.path.join("apn", "bindings.json"), {})
        action = parts[0]
        if action == "login":
            gigya_id = bindings.get(device)
            return 200, {"status": 200, "authorization": gigya_id is not None,
                         "profile": profile(gigya_id) if gigya_id else None}
        if action == "binddevice2profile":
            gigya_id = params.get("gigyaId")
            if not gigya_id:
                return 400, {"status": 400, "authorization": False, "profile": None}
            bindings[device] = gigya_id
        elif action == "unbinddevice2profile":
            if bindings.pop(device, None) is None:
                return 200, {"status": 200, "message": "device not bound"}
        else:
            return 404, None
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            json.dump(bindings, f, indent=1)
    if action == "binddevice2profile":
        return 200, {"status": 200, "authorization": True, "profile": profile(gigya_id)}
    return 200, {"status": 200, "message": "device unbound"}


def profile(gigya_id):
    """The gateway profile of a Gigya id; names from DIR/apn/profiles.json when present."""
    digest = hashlib.sha1(gigya_id.encode()).hexdigest()
    known = load(os.path.join("apn", "profiles.json"), {}).get(gigya_id, {})
    return {"user_type": "registered", "hash_id": digest[:24], "profile_id": digest[24:],
            "gigyaId": gigya_id, "wt_id": digest[:16], "alias.mailId": known.get("email"),
            "sn": known.get("lastName"), "givenname": known.get("firstName")}


# ---------------------------------------------------------------- HTTP

TYPES = {".wav": "audio/wav", ".mp3": "audio/mpeg", ".m4a": "audio/mp4", ".json": "application/json",
         ".xml": "application/xml", ".html": "text/html; charset=utf-8"}


def data_file(relative):
    path = os.path.normpath(os.path.join(DATA_DIR, relative))
    if not path.startswith(os.path.normpath(DATA_DIR) + os.sep):
        return None
    if not os.path.isfile(path) and path.endswith(".mp3") and os.path.isfile(path[:-4] + ".wav"):
        path = path[:-4] + ".wav"
    return path if os.path.isfile(path) else None


def delegate(module_name, req, method, path, query, body):
    try:
        module = importlib.import_module(module_name)
    except ImportError:
        return 404, "text/plain", b"not found"
    return module.handle(req, method, path, query, body, DATA_DIR)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, format, *args):
        pass

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def do_PUT(self):
        self.dispatch("PUT")

    def do_DELETE(self):
        self.dispatch("DELETE")

    def do_HEAD(self):
        self.dispatch("HEAD")

    def dispatch(self, method):
        url = urllib.parse.urlsplit(self.path)
        path = url.path
        query = dict(urllib.parse.parse_qsl(url.query, keep_blank_values=True))
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        try:
            answer = self.route(method, path, query, body)
        except Exception as e:  # a fault in the data answers 500, as a failing back end would
            answer = (500, "application/json", json.dumps({"error": str(e)}).encode())
        if answer is None:
            answer = (404, "text/plain", b"not found")
        self.send(method, *answer)

    def route(self, method, path, query, body):
        parts = [urllib.parse.unquote(p) for p in path.split("/") if p]
        head = parts[0] if parts else ""
        if head == "parse":
            return delegate("parse_api", self, method, path, query, body)
        if head.startswith("consent"):
            return delegate("consent_page", self, method, path, query, body)
        if head == "api" and method in ("GET", "HEAD"):
            return as_json(*api(method, parts[1:], query))
        if head == "airplay" and method in ("GET", "HEAD"):
            return as_json(*airplay(parts[1:]))
        if head == "apn" and method == "POST":
            return as_json(*gateway(parts[1:], body))
        if method not in ("GET", "HEAD"):
            return 405, "text/plain", b"method not allowed"
        if head == "audio" and len(parts) == 2:
            return self.file(data_file(os.path.join("audio", parts[1])))
        if head == "cfg" and len(parts) == 2:
            return self.file(data_file(os.path.join("cfg", parts[1])))
        if path == "/privacy":
            return self.file(data_file("privacy.html"))
        if path == "/ads/vast.xml":
            return self.file(data_file(os.path.join("ads", "vast.xml")))
        return None

    def file(self, path):
        if not path:
            return None
        with open(path, "rb") as f:
            data = f.read()
        content_type = TYPES.get(os.path.splitext(path)[1], "application/octet-stream")
        ranged = self.headers.get("Range", "")
        if ranged.startswith("bytes=") and "," not in ranged:
            first, _, last = ranged[6:].partition("-")
            start = int(first) if first else max(0, len(data) - int(last))
            end = min(int(last), len(data) - 1) if first and last else len(data) - 1
            if start >= len(data):
                return 416, content_type, b""
            self.extra = {"Content-Range": "bytes %d-%d/%d" % (start, end, len(data)), "Accept-Ranges": "bytes"}
            return 206, content_type, data[start:end + 1]
        self.extra = {"Accept-Ranges": "bytes"}
        return 200, content_type, data

    def send(self, method, status, content_type, data):
        self.send_response(status)
        for k, v in getattr(self, "extra", {}).items():
            self.send_header(k, v)
        self.extra = {}
        if status == 204:
            self.send_header("Content-Length", "0")
            self.end_headers()
            return
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if method != "HEAD":
            self.wfile.write(data)


def as_json(status, obj):
    if obj is None:
        return status, "application/json", b"" if status == 204 else json.dumps({"status": status}).encode()
    return status, "application/json; charset=utf-8", json.dumps(obj, ensure_ascii=False).encode("utf-8")


def main():
    global DATA_DIR
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=18080)
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data"))
    args = parser.parse_args()
    DATA_DIR = os.path.abspath(args.data)
    sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    server.daemon_threads = True
    print("serving %s on http://%s:%d/" % (DATA_DIR, args.host, args.port), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
