{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFF5F5F5"},
  {"name": "lbl_title", "type": "Label", "parent": "pnl_bk", "left": 0, "top": 0, "width": "100%", "height": 56, "text": "روش پرداخت", "textSize": 18, "textColor": "#FFFFFFFF", "color": "#FF1E88E5", "gravity": "center"},
  {"name": "label1", "type": "Label", "parent": "pnl_bk", "left": "4%", "top": 72, "width": "92%", "height": 28, "text": "مبلغ قابل پرداخت", "textSize": 14, "textColor": "#FF444444", "gravity": "center"},
  {"name": "lblmablagh", "type": "Label", "parent": "pnl_bk", "left": "4%", "top": 102, "width": "92%", "height": 36, "textSize": 20, "textColor": "#FF2E7D32", "gravity": "center"},
  {"name": "btnnaghd", "type": "Button", "parent": "pnl_bk", "left": "8%", "top": 160, "width": "84%", "height": 52, "text": "پرداخت در محل", "textSize": 16, "textColor": "#FFFFFFFF", "color": "#FF43A047"},
  {"name": "btnonline", "type": "Button", "parent": "pnl_bk", "left": "8%", "top": 224, "width": "84%", "height": 52, "text": "پرداخت آنلاین", "textSize": 16, "textColor": "#FFFFFFFF", "color": "#FF1E88E5"}
]}
