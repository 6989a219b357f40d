# Replacement for the app's server: agreement list, update config and feedback, on this machine.
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
PAGES = os.path.join(HERE, "pages")
# protocolType -> page: 1 privacy, 2 user agreement, 7 SDK list, 8 detailed list
AGREEMENTS = {1: "privacy.html", 2: "user.html", 7: "sdk_list.html", 8: "detailed_list.html"}


class Handler(BaseHTTPRequestHandler):
    def send_json(self, body, status=200):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def read_json(self):
        length = int(self.headers.get("Content-Length") or 0)
        return json.loads(self.rfile.read(length) or b"{}")

    def do_GET(self):
        path = self.path.split("?")[0]
        if path == "/api/agreements":
            base = "http://localhost:%d/pages/" % self.server.server_port
            data = [{"protocolType": t, "protocolUrl": base + name} for t, name in AGREEMENTS.items()]
            self.send_json({"code": 200, "message": "ok", "data": data})
        elif path.startswith("/pages/") and os.path.basename(path) in AGREEMENTS.values():
            with open(os.path.join(PAGES, os.path.basename(path)), "rb") as f:
                page = f.read()
            self.send_response(200)
            self.send_header("Content-Type", "text/html; charset=utf-8")
            self.send_header("Content-Length", str(len(page)))
            self.end_headers()
            self.wfile.write(page)
        else:
            self.send_json({"code": 404, "message": "not found", "data": None}, 404)

    def do_POST(self):
        path = self.path.split("?")[0]
        try:
            body = self.read_json()
        except ValueError:
            return self.send_json({"code": 400, "message": "bad json", "data": None}, 400)
        if path == "/api/update":
            with open(os.path.join(HERE, "update.json"), encoding="utf-8") as f:
                info = json.load(f)
            value = json.dumps(info, ensure_ascii=False)
            self.send_json({"code": 200, "message": "ok", "data": {"status": 1, "configValue": value}})
        elif path == "/api/feedback":
            with open(os.path.join(HERE, "feedback.jsonl"), "a", encoding="utf-8") as f:
                f.write(json.dumps(body, ensure_ascii=False) + "\n")
            self.send_json({"code": 200, "message": "反馈成功", "data": "反馈成功"})
        else:
            self.send_json({"code": 404, "message": "not found", "data": None}, 404)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("serving on http://localhost:%d/" % port, flush=True)
    server.serve_forever()
